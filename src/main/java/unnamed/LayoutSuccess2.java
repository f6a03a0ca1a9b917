/*
 * Successful LayoutResult holding a TextLayout. Equality, hashing and the Success(layout=...) text
 * all come from that layout.
 */
package unnamed;

public final class LayoutSuccess2 implements PlanResult {
    public final TextLayout layout;

    public LayoutSuccess2(TextLayout layout) {
        this.layout = layout;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LayoutSuccess2)) {
            return false;
        } else {
            TextLayout otherLayout = ((LayoutSuccess2) other).layout;
            // Two results are equal exactly when their layouts are equal, not only when they are
            // the same object.
            return this.layout.equals(otherLayout);
        }
    }

    @Override
    public final int hashCode() {
        return this.layout.hashCode();
    }

    @Override
    public final String toString() {
        String result;

        result = ("Success(layout=" + this.layout) + ")";

        return result;
    }
}
