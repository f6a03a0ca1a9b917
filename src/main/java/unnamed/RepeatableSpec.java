/*
 * A repeated duration-based animation (Compose's InfiniteRepeatableSpec as ViewUtils.repeatable
 * builds it): animation runs again and again, each iteration restarting or reversing by
 * repeatMode.
 */
package unnamed;

public final class RepeatableSpec {
    public final DurationSpec animation;
    public final RepeatBehavior repeatMode;

    public RepeatableSpec(DurationSpec animation, RepeatBehavior repeatMode) {
        this.animation = animation;
        this.repeatMode = repeatMode;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RepeatableSpec && ((RepeatableSpec) other).animation.equals(this.animation)
                && ((RepeatableSpec) other).repeatMode == this.repeatMode;
    }

    @Override
    public int hashCode() {
        return this.animation.hashCode() * 31 + this.repeatMode.hashCode();
    }
}
