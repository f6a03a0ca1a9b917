/*
 * A tween spec (Compose's TweenSpec as ViewUtils.tween builds it): durationMillis with an easing and
 * no delay.
 */
package unnamed;

public final class TweenConfig implements DurationSpec {
    public final int durationMillis;
    public final EasingCurve easing;

    public TweenConfig(int durationMillis, EasingCurve easing) {
        this.durationMillis = durationMillis;
        this.easing = easing;
    }

    @Override
    public int getDurationMillis() {
        return this.durationMillis;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TweenConfig && ((TweenConfig) other).durationMillis == this.durationMillis
                && ((TweenConfig) other).easing.equals(this.easing);
    }

    @Override
    public int hashCode() {
        return this.durationMillis * 31 + this.easing.hashCode();
    }
}
