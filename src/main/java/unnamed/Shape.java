/*
 * Compose's Shape: createOutline(size, layoutDirection, density) gives the outline path of a box
 * of the packed size. w62 is the same under its letter name.
 */
package unnamed;

public interface Shape {
    PathWrapper createOutline(long size, LayoutDirection layoutDirection, Density density);
}
