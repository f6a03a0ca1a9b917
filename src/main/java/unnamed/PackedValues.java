/*
 * Parts of packed text-layout constraints: offset is the minimum width, limit the maximum width,
 * hasLimit whether the width is bounded, flags the maximum height.
 */
package unnamed;

public final class PackedValues {
    private PackedValues() {
    }

    public static int offset(long constraints) {
        return LayoutNode.Limits.minWidth(constraints);
    }

    public static int limit(long constraints) {
        return LayoutNode.Limits.maxWidth(constraints);
    }

    public static boolean hasLimit(long constraints) {
        return LayoutNode.Limits.hasBoundedWidth(constraints);
    }

    public static int flags(long constraints) {
        return LayoutNode.Limits.maxHeight(constraints);
    }

    /** Whether two packed values are equal. */
    public static boolean same(long a, long b) {
        return a == b;
    }
}
