/*
 * Compose's LayoutCoordinates under its letter name, as the text field reads them: N(offset) is
 * localToRoot and h(offset) localToWindow (packed float offsets). LayoutNode, which is its own
 * coordinates, implements it.
 */
package unnamed;

public interface s41 {
    long N(long offset);

    long h(long offset);
}
