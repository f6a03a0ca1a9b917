/*
 * Adapts a platform WindowInsetsAnimation to the InsetsAnimationBase API by forwarding each getter
 * and setFraction to InsetsApplier along with the wrapped animation.
 */
package unnamed;

import android.view.WindowInsetsAnimation;

public final class WindowInsetsAnimationWrapper extends InsetsAnimationBase {
    public final WindowInsetsAnimation animation;

    public WindowInsetsAnimationWrapper(WindowInsetsAnimation animation) {
        // The overridden accessors read the wrapped animation instead of these constructor values.
        super(0, null, 0L);
        this.animation = animation;
    }

    @Override
    public final float getFraction() {
        return InsetsApplier.getFraction(this.animation);
    }

    @Override
    public final long getDurationMillis() {
        return InsetsApplier.getDurationMillis(this.animation);
    }

    @Override
    public final float getInterpolatedFraction() {
        return InsetsApplier.getInterpolatedFraction(this.animation);
    }

    @Override
    public final int getTypeMask() {
        return InsetsApplier.getTypeMask(this.animation);
    }

    @Override
    public final void setFraction(float f) {
        InsetsApplier.setFraction(this.animation, f);
    }
}
