/*
 * An outline given by a path under its letter name (Compose's Outline.Generic): a is the path;
 * its bounds are the path's.
 */
package unnamed;

public final class lu1 extends ShapeBase {
    public final PathWrapper a;

    public lu1(PathWrapper path) {
        this.a = path;
    }

    @Override
    public FloatRect toRectF() {
        x32 bounds = this.a.c();
        return new FloatRect(bounds.a, bounds.b, bounds.c, bounds.d);
    }
}
