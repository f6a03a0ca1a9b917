/*
 * An animation over vectors (Compose's VectorizedAnimationSpec): the value and velocity at a play
 * time for a start value, target and initial velocity, and how long it takes to settle.
 */
package unnamed;

public interface VectorizedSpec {
    ma getValueFromNanos(long playTimeNanos, ma initialValue, ma targetValue, ma initialVelocity);

    ma getVelocityFromNanos(long playTimeNanos, ma initialValue, ma targetValue, ma initialVelocity);

    long getDurationNanos(ma initialValue, ma targetValue, ma initialVelocity);
}
