/*
 * The standard easings under the name ViewUtils.tween reads its default from: DEFAULT is
 * Material's fast-out-slow-in curve (EasingPresets.DEFAULT).
 */
package unnamed;

public final class EasingCurves {
    public static final EasingCurve DEFAULT = EasingPresets.DEFAULT;

    private EasingCurves() {
    }
}
