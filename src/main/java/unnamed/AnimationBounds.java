/*
 * Reads the bounds of a window-insets animation (API 30 WindowInsetsAnimation.Bounds).
 */
package unnamed;

import android.view.WindowInsetsAnimation;

/**
 * Wraps platform calls that exist only from API 30, so callers must check the level first.
 */
public final class AnimationBounds {
    private AnimationBounds() {
    }

    /**
     * The platform's lower bound: the smallest insets this animation passes through.
     */
    public static android.graphics.Insets lowerBound(WindowInsetsAnimation.Bounds bounds) {
        return bounds.getLowerBound();
    }

    /**
     * The largest insets this animation reaches.
     */
    public static android.graphics.Insets upperBound(WindowInsetsAnimation.Bounds bounds) {
        return bounds.getUpperBound();
    }
}
