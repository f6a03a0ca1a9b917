/*
 * Layout constraints under their letter name (Compose Constraints, a packed long in field a):
 * j/h/i/g read min width, max width, min height and max height; a(...) is the data-class copy
 * (a set mask bit keeps the old bound: bit 0 min width, 1 max width, 2 min height, 3 max height).
 * The packing is LayoutNode.Limits'.
 */
package unnamed;

public final class gx {
    public final long a;

    public gx(long value) {
        this.a = value;
    }

    public static int j(long constraints) {
        return LayoutNode.Limits.minWidth(constraints);
    }

    public static int h(long constraints) {
        return LayoutNode.Limits.maxWidth(constraints);
    }

    public static int i(long constraints) {
        return LayoutNode.Limits.minHeight(constraints);
    }

    public static int g(long constraints) {
        return LayoutNode.Limits.maxHeight(constraints);
    }

    public static long a(long constraints, int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return LayoutNode.Limits.of(
                (mask & 1) != 0 ? j(constraints) : minWidth,
                (mask & 2) != 0 ? h(constraints) : maxWidth,
                (mask & 4) != 0 ? i(constraints) : minHeight,
                (mask & 8) != 0 ? g(constraints) : maxHeight);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof gx && ((gx) other).a == this.a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.a);
    }
}
