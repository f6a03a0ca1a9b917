/*
 * An animation of one float: its value and velocity at a play time (nanoseconds).
 */
package unnamed;

public interface FloatSpec {
    float getValue(long playTimeNanos, float initial, float target, float initialVelocity);

    float getVelocity(long playTimeNanos, float initial, float target, float initialVelocity);
}
