/*
 * Insets of the four edges in pixels (androidx.core's Insets): NONE is all zero; fromPlatform
 * copies an android.graphics.Insets.
 */
package unnamed;

/**
 * Immutable value: all four edges are final, and equals and hashCode use every edge, so a new
 * all-zero instance still equals NONE.
 */
public class EdgeInsets {
    public static final EdgeInsets NONE = new EdgeInsets(0, 0, 0, 0);
    /** The padding GoogleSignatureChecker.renderIcon draws a drawable inside: 8 dp on every side. */
    public static final DrawPadding standard = new DrawPadding(8.0f, 8.0f, 8.0f, 8.0f);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * All-zero platform insets return the shared NONE instead of a new object; any other value is
     * copied edge by edge, e.g. (0, 24, 0, 48) becomes a new EdgeInsets with those four values.
     */
    public static EdgeInsets fromPlatform(android.graphics.Insets insets) {
        if (insets.left == 0 && insets.top == 0 && insets.right == 0 && insets.bottom == 0) {
            return NONE;
        }
        return new EdgeInsets(insets.left, insets.top, insets.right, insets.bottom);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof EdgeInsets)) {
            return false;
        }
        EdgeInsets o = (EdgeInsets) obj;
        return o.left == this.left && o.top == this.top && o.right == this.right && o.bottom == this.bottom;
    }

    @Override
    public int hashCode() {
        // Folds the edges in left, top, right, bottom order with multiplier 31; e.g. (1, 2, 3, 4)
        // gives ((1*31+2)*31+3)*31+4 = 31810.
        return ((this.left * 31 + this.top) * 31 + this.right) * 31 + this.bottom;
    }

    @Override
    public String toString() {
        return "Insets{left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + '}';
    }
}
