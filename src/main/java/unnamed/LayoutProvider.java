/*
 * Compose's Arrangement.HorizontalOrVertical: places children of the given sizes in totalSize,
 * writing each child's position into the out array; consumeScroll is the vertical form.
 */
package unnamed;

public interface LayoutProvider {
    void arrangeHorizontal(LocalOwner density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPosition);

    void consumeScroll(int totalSize, TextMeasurer density, int[] sizes, int[] outPositions);

    LayoutDirection getLayoutDirection();
}
