/*
 * A spring animation of one float (Compose's FloatSpringSpec): the value moves as a damped spring
 * (SpringSimulation with the damping ratio and stiffness) from its start value and velocity
 * towards the target. The duration is the time until it is within the visibility threshold of the
 * target and slower than it. Times are in nanoseconds.
 */
package unnamed;

public final class FloatSpringSpec implements FloatSampler, FloatSpec {
    private static final long FRAME_MILLIS = 16L;
    private static final long MAX_MILLIS = 60_000L;

    public final float dampingRatio;
    public final float stiffness;
    public final float visibilityThreshold;

    public FloatSpringSpec(float dampingRatio, float stiffness, float visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }

    public FloatSpringSpec(float dampingRatio, float stiffness) {
        this(dampingRatio, stiffness, 0.01F);
    }

    private long step(long playTimeMillis, float start, float end, float velocity) {
        SpringSimulation simulation = new SpringSimulation();
        simulation.naturalFrequency = Math.sqrt(this.stiffness);
        simulation.dampingRatio = this.dampingRatio;
        simulation.target = end;
        return simulation.simulate(start, velocity, playTimeMillis);
    }

    @Override
    public float sample(long time, float start, float end, float velocity) {
        return Float.intBitsToFloat((int) (step(time / 1_000_000L, start, end, velocity) >> 32));
    }

    @Override
    public float decode(long time, float start, float end, float velocity) {
        return Float.intBitsToFloat((int) step(time / 1_000_000L, start, end, velocity));
    }

    @Override
    public long encode(float start, float end, float velocity) {
        long time = 0L;
        while (time < MAX_MILLIS) {
            long state = step(time, start, end, velocity);
            float position = Float.intBitsToFloat((int) (state >> 32));
            float speed = Float.intBitsToFloat((int) state);
            if (Math.abs(position - end) < this.visibilityThreshold && Math.abs(speed) < this.visibilityThreshold) {
                break;
            }
            time += FRAME_MILLIS;
        }
        return time * 1_000_000L;
    }

    @Override
    public float getValue(long playTimeNanos, float initial, float target, float initialVelocity) {
        return sample(playTimeNanos, initial, target, initialVelocity);
    }

    @Override
    public float getVelocity(long playTimeNanos, float initial, float target, float initialVelocity) {
        return decode(playTimeNanos, initial, target, initialVelocity);
    }
}
