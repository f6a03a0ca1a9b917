/*
 * A float rectangle under its letter name (Compose Rect): a, b, c, d are left, top, right and
 * bottom. RectValue, the long-named rectangle, extends it so one object serves both names.
 */
package unnamed;

public class x32 {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public x32(float left, float top, float right, float bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }
}
