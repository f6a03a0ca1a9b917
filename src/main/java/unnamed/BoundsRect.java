/*
 * An integer rectangle (Compose IntRect) with left, top, right and bottom edges; toRect() gives
 * the android.graphics.Rect with the same edges.
 */
package unnamed;

import android.graphics.Rect;

/**
 * Holds an integer rectangle by its four edges, converting to android.graphics.Rect and printing
 * as IntRect.fromLTRB. The class is not final.
 */
public class BoundsRect {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public BoundsRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final Rect toRect() {
        return new Rect(this.left, this.top, this.right, this.bottom);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Because of instanceof, a subclass instance with the same edges counts as equal to a
        // BoundsRect, in either order.
        if (!(other instanceof BoundsRect)) {
            return false;
        }
        BoundsRect o = (BoundsRect) other;
        return this.left == o.left && this.top == o.top && this.right == o.right && this.bottom == o.bottom;
    }

    @Override
    public int hashCode() {
        // This is the same 31-based fold as equals' four fields, so equal rectangles share a hash.
        return ((this.left * 31 + this.top) * 31 + this.right) * 31 + this.bottom;
    }

    @Override
    public String toString() {
        // The text is shaped like the Compose factory call that would rebuild the rectangle.
        return "IntRect.fromLTRB(" + this.left + ", " + this.top + ", " + this.right + ", " + this.bottom + ")";
    }
}
