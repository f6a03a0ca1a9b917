/*
 * A cubic Bézier easing (Compose's CubicBezierEasing) under its letter name: CubicEasing.
 */
package unnamed;

public final class r00 extends CubicEasing {
    public r00(float a, float b, float c, float d) {
        super(a, b, c, d);
    }
}
