/*
 * Packs layout constraints (min/max width, min/max height) into one long, as LayoutNode.Limits
 * does.
 */
package unnamed;

public final class ConstraintPacking {
    private ConstraintPacking() {
    }

    public static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return LayoutNode.Limits.of(minWidth, maxWidth, minHeight, maxHeight);
    }
}
