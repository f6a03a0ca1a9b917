/*
 * The integer rectangle under its letter name (Compose IntRect): a, b, c, d are left, top, right
 * and bottom, the same values as the BoundsRect/Rect fields.
 */
package unnamed;

public class j11 extends BoundsRect {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public j11(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }

    /** IntRect.width under its letter name. */
    public final int d() {
        return this.c - this.a;
    }

    /** IntRect.height under its letter name. */
    public final int b() {
        return this.d - this.b;
    }
}
