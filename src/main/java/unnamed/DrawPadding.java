/*
 * Padding on the four sides of a box in dp, with start and end resolved to left and right by the
 * layout direction.
 */
package unnamed;

/**
 * Holds padding for the four sides of a box in dp and resolves start and end to physical left and
 * right by the layout direction, so a right-to-left layout mirrors the horizontal sides while top
 * and bottom never change.
 */
public class DrawPadding {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public DrawPadding(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    public final float calculateLeft(LayoutDirection layoutDirection) {
        // Any direction other than Ltr takes the end side, so with start 4 and end 8 a
        // right-to-left layout gets a left padding of 8.
        return layoutDirection == LayoutDirection.Ltr ? this.start : this.end;
    }

    public final float calculateRight(LayoutDirection layoutDirection) {
        // Mirrors calculateLeft: for the same values, Ltr gives a right of 8 and right-to-left
        // gives 4.
        return layoutDirection == LayoutDirection.Ltr ? this.end : this.start;
    }

    /** The start padding (calculateStartPadding: the same whatever the layout direction). */
    public final float start(LayoutDirection layoutDirection) {
        return this.start;
    }

    /** The end padding (calculateEndPadding). */
    public final float end(LayoutDirection layoutDirection) {
        return this.end;
    }

    public final float calculateTopPadding() {
        return this.top;
    }

    public final float calculateBottomPadding() {
        return this.bottom;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DrawPadding)) {
            return false;
        }
        DrawPadding o = (DrawPadding) obj;
        // Compares side by side through Dp2.areEqual, so padding with start and end swapped is not
        // equal.
        return Dp2.areEqual(this.start, o.start) && Dp2.areEqual(this.top, o.top) && Dp2.areEqual(this.end, o.end)
                && Dp2.areEqual(this.bottom, o.bottom);
    }

    @Override
    public int hashCode() {
        // Combines the sides in constructor order with factor 31, so swapping start and end
        // normally changes the hash too.
        return ((Float.hashCode(this.start) * 31 + Float.hashCode(this.top)) * 31 + Float.hashCode(this.end)) * 31
                + Float.hashCode(this.bottom);
    }

    @Override
    public String toString() {
        return "PaddingValues(start=" + Dp2.format(this.start) + ", top=" + Dp2.format(this.top) + ", end="
                + Dp2.format(this.end) + ", bottom=" + Dp2.format(this.bottom) + ')';
    }
}
