/*
 * Compose's Arrangement.Vertical: places children of the given sizes down a column of totalSize,
 * writing each child's offset into outPositions; spacing is the fixed gap (dp) between children.
 */
package unnamed;

public interface VerticalArrangement {
    void arrangeVertically(int totalSize, TextMeasurer density, int[] sizes, int[] outPositions);

    default float getSpacing() {
        return 0f;
    }
}
