/*
 * Standard easings: DEFAULT is Material's fast-out-slow-in curve (0.4, 0, 0.2, 1), LINEAR the
 * identity.
 */
package unnamed;

public final class EasingPresets {
    public static final EasingCurve DEFAULT = new CubicEasing(0.4F, 0.0F, 0.2F, 1.0F);
    public static final EasingCurve LINEAR = fraction -> fraction;

    private EasingPresets() {
    }
}
