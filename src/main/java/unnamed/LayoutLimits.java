/*
 * Packing of layout constraints (Compose's createConstraints) and the failure for a size the
 * packed form cannot hold.
 */
package unnamed;

public final class LayoutLimits {
    private LayoutLimits() {
    }

    public static RuntimeException reportOversize(int size) {
        throw new IllegalArgumentException("Can't represent a size of " + size + " in Constraints");
    }

    public static long packLimits(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return LayoutNode.Limits.of(minWidth, maxWidth, minHeight, maxHeight);
    }
}
