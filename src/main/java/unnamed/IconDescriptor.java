/*
 * A pointer icon (Compose's PointerIcon interface); PointerIcon (the Android system icon by type)
 * implements it.
 */
package unnamed;

public interface IconDescriptor {
}
