/*
 * The platform (API 30+) WindowInsetsAnimation calls WindowInsetsAnimationWrapper forwards to.
 */
package unnamed;

import android.view.WindowInsetsAnimation;

/**
 * Static pass-throughs to WindowInsetsAnimation and WindowInsets methods that exist only from API
 * 30. Each method calls one platform method with its arguments unchanged and returns that result.
 */
public final class InsetsApplier {
    private InsetsApplier() {
    }

    public static float getFraction(WindowInsetsAnimation animation) {
        return animation.getFraction();
    }

    public static long getDurationMillis(WindowInsetsAnimation animation) {
        return animation.getDurationMillis();
    }

    public static float getInterpolatedFraction(WindowInsetsAnimation animation) {
        return animation.getInterpolatedFraction();
    }

    public static int getTypeMask(WindowInsetsAnimation animation) {
        return animation.getTypeMask();
    }

    public static void setFraction(WindowInsetsAnimation animation, float fraction) {
        animation.setFraction(fraction);
    }

    /**
     * platformTypeMask is a WindowInsets.Type bit mask. The result is the union of the insets of
     * every type in it.
     */
    public static android.graphics.Insets getInsets(android.view.WindowInsets insets, int platformTypeMask) {
        return insets.getInsets(platformTypeMask);
    }

    /**
     * Answers as if those bars were shown, even while they are hidden.
     */
    public static android.graphics.Insets getInsetsIgnoringVisibility(android.view.WindowInsets insets, int platformTypeMask) {
        return insets.getInsetsIgnoringVisibility(platformTypeMask);
    }
}
