/*
 * A vertical arrangement as the lazy list reads it: spacing() the gap between items (dp) and
 * arrange the items' offsets down the list (Compose's Arrangement.Vertical).
 */
package unnamed;

public interface VerticalSpacing extends VerticalArrangement {
    default float spacing() {
        return getSpacing();
    }

    default void arrange(int totalSize, TextMeasurer density, int[] sizes, int[] outPositions) {
        arrangeVertically(totalSize, density, sizes, outPositions);
    }
}
