/*
 * A color space under its letter name: b is the packed color model (component count in the upper
 * 32 bits), c the id, a(i)/b(i) the component's maximum/minimum and c() whether it is sRGB (id 0).
 * ColorSpace2 extends it.
 */
package unnamed;

public abstract class pt {
    public final long b;
    public final int c;

    public pt(long model, int id) {
        this.b = model;
        this.c = id;
    }

    public abstract float getMinValue(int component);

    public abstract float getMaxValue(int component);

    public final float a(int component) {
        return getMaxValue(component);
    }

    public final float b(int component) {
        return getMinValue(component);
    }

    public boolean c() {
        return this.c == 0;
    }
}
