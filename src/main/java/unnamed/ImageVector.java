/*
 * A vector icon (Compose's ImageVector) as a type name: ky0 is the icon class and implements it;
 * IconView.draw takes it as an ImageVectorStorage.
 */
package unnamed;

public interface ImageVector extends ImageVectorStorage {
}
