/*
 * A rounded rectangle under its letter name (Compose's RoundRect): a, b, c, d are left, top, right
 * and bottom; e, f, g, h the top-left, top-right, bottom-right and bottom-left corner radii, each a
 * packed pair of float bits (x high, y low).
 */
package unnamed;

public final class u62 {
    public final float a;
    public final float b;
    public final float c;
    public final float d;
    public final long e;
    public final long f;
    public final long g;
    public final long h;

    public u62(float left, float top, float right, float bottom, long topLeft, long topRight, long bottomRight,
            long bottomLeft) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
        this.e = topLeft;
        this.f = topRight;
        this.g = bottomRight;
        this.h = bottomLeft;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof u62)) {
            return false;
        }
        u62 o = (u62) obj;
        return Float.compare(o.a, this.a) == 0 && Float.compare(o.b, this.b) == 0 && Float.compare(o.c, this.c) == 0
                && Float.compare(o.d, this.d) == 0 && o.e == this.e && o.f == this.f && o.g == this.g && o.h == this.h;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(this.a);
        result = result * 31 + Float.hashCode(this.b);
        result = result * 31 + Float.hashCode(this.c);
        result = result * 31 + Float.hashCode(this.d);
        result = result * 31 + Long.hashCode(this.e);
        result = result * 31 + Long.hashCode(this.f);
        result = result * 31 + Long.hashCode(this.g);
        return result * 31 + Long.hashCode(this.h);
    }
}
