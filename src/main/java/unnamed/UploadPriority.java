/*
 * A transport priority as the upload scheduler sees it (Priority implements it).
 */
package unnamed;

public interface UploadPriority {
    int ordinal();
}
