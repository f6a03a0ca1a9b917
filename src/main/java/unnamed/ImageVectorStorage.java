/*
 * A vector icon (Compose's ImageVector) under the name the screen callbacks use: ky0
 * implements it; the drawing helpers take it as the ky0 it is.
 */
package unnamed;

public interface ImageVectorStorage {
}
