/*
 * Compose's Arrangement.Horizontal: places children of the given sizes along a row of totalSize,
 * writing each child's offset into outPositions (mirrored for right-to-left where the arrangement
 * says so); spacing is the fixed gap (dp) it puts between children, used when measuring.
 */
package unnamed;

public interface HorizontalArrangement {
    void arrange(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions);

    default float getSpacing() {
        return 0f;
    }
}
