/*
 * Boxed layout constraints (Compose's Constraints as an object): value is the packed long of
 * LayoutNode.Limits (min/max width and height).
 */
package unnamed;

public final class Constraints {
    public final long value;

    public Constraints(long value) {
        this.value = value;
    }

    /** The bounds of packed constraints (LayoutNode.Limits). */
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

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Constraints && ((Constraints) obj).value == this.value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "Constraints(" + Long.toHexString(this.value) + ")";
    }
}
