/*
 * Something with a current size (packed width high, height low).
 */
package unnamed;

public interface SizeOwner {
    long getSize();
}
