/*
 * Layout constraint helpers (Compose's Constraints members and ConstraintsKt) over the packed long
 * of LayoutNode.Limits. ConstraintBuilder and ConstraintMath are the same helpers under the names
 * other files use.
 */
package unnamed;

public class ConstraintValues {
    protected ConstraintValues() {
    }

    public static int minWidth(long constraints) {
        return LayoutNode.Limits.minWidth(constraints);
    }

    public static int maxWidth(long constraints) {
        return LayoutNode.Limits.maxWidth(constraints);
    }

    public static int minHeight(long constraints) {
        return LayoutNode.Limits.minHeight(constraints);
    }

    public static int maxHeight(long constraints) {
        return LayoutNode.Limits.maxHeight(constraints);
    }

    public static boolean hasBoundedWidth(long constraints) {
        return LayoutNode.Limits.hasBoundedWidth(constraints);
    }

    public static boolean hasBoundedHeight(long constraints) {
        return LayoutNode.Limits.hasBoundedHeight(constraints);
    }

    /** Min and max width are equal: only one width fits. */
    public static boolean hasFixedWidth(long constraints) {
        return minWidth(constraints) == maxWidth(constraints);
    }

    public static boolean hasFixedHeight(long constraints) {
        return minHeight(constraints) == maxHeight(constraints);
    }

    /** Constraints.copy with Kotlin's default mask: a set bit keeps that bound of constraints. */
    public static long copy(long constraints, int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return gx.a(constraints, minWidth, maxWidth, minHeight, maxHeight, mask);
    }

    /**
     * Constraints(minWidth, maxWidth, minHeight, maxHeight) with Kotlin's default mask: a set bit
     * takes the default (0 for the minimums, infinity for the maximums).
     */
    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return LayoutNode.Limits.of(
                (mask & 1) != 0 ? 0 : minWidth,
                (mask & 2) != 0 ? LayoutNode.Limits.INFINITY : maxWidth,
                (mask & 4) != 0 ? 0 : minHeight,
                (mask & 8) != 0 ? LayoutNode.Limits.INFINITY : maxHeight);
    }

    /** width coerced into the constraints' width range. */
    public static int constrainWidth(int width, long constraints) {
        return LayoutNode.Limits.constrainWidth(constraints, width);
    }

    public static int constrainHeight(int height, long constraints) {
        return LayoutNode.Limits.constrainHeight(constraints, height);
    }

    /** The constraints grown (shrunk for negative values) by horizontal and vertical. */
    public static long offset(int horizontal, int vertical, long constraints) {
        return LayoutNode.Limits.offset(constraints, horizontal, vertical);
    }
}
