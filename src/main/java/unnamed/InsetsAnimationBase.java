/*
 * The state of one window-insets animation (androidx WindowInsetsAnimationCompat.Impl): the inset
 * types it animates, its interpolator and duration, and the fraction of it done. The interpolated
 * fraction passes the fraction through the interpolator (the fraction itself without one).
 * WindowInsetsAnimationWrapper answers the same questions from a platform animation.
 */
package unnamed;

import android.view.animation.Interpolator;

public class InsetsAnimationBase {
    private final int typeMask;
    private final Interpolator interpolator;
    private final long durationMillis;
    private float fraction;
    private float alpha = 1.0F;

    public InsetsAnimationBase(int typeMask, Interpolator interpolator, long durationMillis) {
        this.typeMask = typeMask;
        this.interpolator = interpolator;
        this.durationMillis = durationMillis;
    }

    public int getTypeMask() {
        return this.typeMask;
    }

    public float getFraction() {
        return this.fraction;
    }

    public float getInterpolatedFraction() {
        return this.interpolator != null ? this.interpolator.getInterpolation(this.fraction) : this.fraction;
    }

    public Interpolator getInterpolator() {
        return this.interpolator;
    }

    public long getDurationMillis() {
        return this.durationMillis;
    }

    public void setFraction(float fraction) {
        this.fraction = fraction;
    }

    public float getAlpha() {
        return this.alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }
}
