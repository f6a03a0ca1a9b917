/*
 * Insets in pixels, one int per side (Compose's InsetsValues / a platform Insets copy): left, top,
 * right, bottom.
 */
package unnamed;

/**
 * Holds one immutable pixel value per side. equals and hashCode both use all four sides, so equal
 * insets hash alike. The instanceof check lets a subclass such as InsetsRect equal a plain
 * IntInsets with the same sides.
 */
public class IntInsets {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public IntInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IntInsets)) {
            return false;
        }
        IntInsets insets = (IntInsets) other;
        return this.left == insets.left && this.top == insets.top && this.right == insets.right && this.bottom == insets.bottom;
    }

    @Override
    public int hashCode() {
        // Folds the sides in left, top, right, bottom order with base 31; for sides 1, 2, 3, 4:
        // 1*31+2=33, 33*31+3=1026, 1026*31+4=31810.
        return ((this.left * 31 + this.top) * 31 + this.right) * 31 + this.bottom;
    }

    @Override
    public String toString() {
        return "Insets(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ")";
    }
}
