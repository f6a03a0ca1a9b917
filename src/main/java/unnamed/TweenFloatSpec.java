/*
 * A tween of one float over durationMillis with an easing: the value moves from start to end along
 * the eased fraction of the elapsed time; the velocity is the change over the last millisecond,
 * per second.
 */
package unnamed;

public final class TweenFloatSpec implements FloatSpec {
    public final int durationMillis;
    public final EasingCurve easing;

    public TweenFloatSpec(int durationMillis, EasingCurve easing) {
        this.durationMillis = durationMillis;
        this.easing = easing;
    }

    @Override
    public float getValue(long playTimeNanos, float initial, float target, float initialVelocity) {
        long playTimeMillis = Math.max(0L, Math.min(playTimeNanos / 1000000L, this.durationMillis));
        float fraction = this.durationMillis == 0 ? 1.0F : (float) playTimeMillis / this.durationMillis;
        float eased = this.easing.transform(Math.max(0.0F, Math.min(1.0F, fraction)));
        return initial * (1.0F - eased) + target * eased;
    }

    @Override
    public float getVelocity(long playTimeNanos, float initial, float target, float initialVelocity) {
        long playTimeMillis = Math.max(0L, Math.min(playTimeNanos / 1000000L, this.durationMillis));
        if (playTimeMillis == 0L) {
            return initialVelocity;
        }
        float now = getValue(playTimeMillis * 1000000L, initial, target, initialVelocity);
        float before = getValue((playTimeMillis - 1L) * 1000000L, initial, target, initialVelocity);
        return (now - before) * 1000.0F;
    }
}
