/*
 * A window-insets animation as the insets callbacks receive it (androidx
 * WindowInsetsAnimationCompat): impl answers for it, either its own state (typeMask, interpolator,
 * duration) or a platform animation (WindowInsetsAnimationWrapper, API 30+).
 */
package unnamed;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public final class InsetsAnimation {
    public final InsetsAnimationBase impl;

    public InsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        this.impl = new InsetsAnimationBase(typeMask, interpolator, durationMillis);
    }

    public InsetsAnimation(InsetsAnimationBase impl) {
        this.impl = impl;
    }

    public static InsetsAnimation of(WindowInsetsAnimation animation) {
        return new InsetsAnimation(new WindowInsetsAnimationWrapper(animation));
    }
}
