/*
 * Integer bounds of a window or box (left, top, right, bottom), copied from an android Rect.
 */
package unnamed;

import android.graphics.Rect;

/**
 * Holds the integer edges of a box, converting to and from android.graphics.Rect and giving its
 * width and height. Two Bounds are equal when all four edges match.
 */
public final class Bounds {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Bounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public Bounds(Rect rect) {
        this(rect.left, rect.top, rect.right, rect.bottom);
    }

    public final Rect toRect() {
        return new Rect(this.left, this.top, this.right, this.bottom);
    }

    /**
     * This is not clamped. For example, left 10 and right 30 give 20, while swapped edges give
     * -20.
     */
    public final int getWidth() {
        return this.right - this.left;
    }

    public final int getHeight() {
        return this.bottom - this.top;
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument also fails this instanceof test, so it returns false.
        if (!(obj instanceof Bounds)) {
            return false;
        }
        Bounds o = (Bounds) obj;
        return this.left == o.left && this.top == o.top && this.right == o.right && this.bottom == o.bottom;
    }

    @Override
    public int hashCode() {
        // Each edge is folded in with factor 31, so equal edges give equal hashes.
        return ((this.left * 31 + this.top) * 31 + this.right) * 31 + this.bottom;
    }

    @Override
    public String toString() {
        return "Bounds{" + this.left + ", " + this.top + ", " + this.right + ", " + this.bottom + '}';
    }
}
