/*
 * A spring over vectors (Compose's VectorizedSpringSpec): each component moves as a damped spring
 * (SpringSimulation with the damping ratio and stiffness) from its start value and velocity
 * towards its target. The duration is the time until every component is within the visibility
 * threshold of its target and slower than it (0.01 when no threshold is given).
 */
package unnamed;

/**
 * Runs each vector component as its own spring simulation through step, which returns a packed
 * long. Value and velocity read the high and low 32 bits of that long as floats. The duration
 * steps every component forward in 16 ms frames until it settles, capped at 60 s, and takes the
 * slowest component.
 */
public final class VectorizedSpring implements VectorizedSpec {
    /**
     * Step of the settle search. A finer step gives a more exact duration but costs more
     * simulation calls.
     */
    private static final long FRAME_MILLIS = 16L;
    /**
     * Cap on the settle search. A spring that never settles reports exactly 60000 ms, because
     * 60000 is a multiple of 16.
     */
    private static final long MAX_MILLIS = 60_000L;

    public final float dampingRatio;
    public final float stiffness;
    public final VectorValue visibilityThreshold;

    public VectorizedSpring(float dampingRatio, float stiffness, VectorValue visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }

    private long step(int index, long playTimeMillis, ma initialValue, ma targetValue, ma initialVelocity) {
        SpringSimulation simulation = new SpringSimulation();
        simulation.naturalFrequency = Math.sqrt(this.stiffness);
        simulation.dampingRatio = this.dampingRatio;
        simulation.target = targetValue.a(index);
        // The callers decode the result as position in the high 32 bits and velocity in the low 32
        // bits, both float bits.
        return simulation.simulate(initialValue.a(index), initialVelocity.a(index), playTimeMillis);
    }

    @Override
    public ma getValueFromNanos(long playTimeNanos, ma initialValue, ma targetValue, ma initialVelocity) {
        ma out = initialValue.c();
        for (int i = 0; i < out.b(); i++) {
            // Nanoseconds are cut to whole milliseconds, so 16_999_999 ns simulates 16 ms.
            out.e(Float.intBitsToFloat((int) (step(i, playTimeNanos / 1_000_000L, initialValue, targetValue, initialVelocity) >> 32)), i);
        }
        return out;
    }

    @Override
    public ma getVelocityFromNanos(long playTimeNanos, ma initialValue, ma targetValue, ma initialVelocity) {
        ma out = initialValue.c();
        for (int i = 0; i < out.b(); i++) {
            out.e(Float.intBitsToFloat((int) step(i, playTimeNanos / 1_000_000L, initialValue, targetValue, initialVelocity)), i);
        }
        return out;
    }

    @Override
    public long getDurationNanos(ma initialValue, ma targetValue, ma initialVelocity) {
        long settled = 0L;
        for (int i = 0; i < initialValue.b(); i++) {
            // A vector threshold gives each component its own limit; anything else falls back to
            // 0.01.
            float threshold = this.visibilityThreshold instanceof ma ? ((ma) this.visibilityThreshold).a(i) : 0.01F;
            long time = 0L;
            while (time < MAX_MILLIS) {
                long state = step(i, time, initialValue, targetValue, initialVelocity);
                float position = Float.intBitsToFloat((int) (state >> 32));
                float velocity = Float.intBitsToFloat((int) state);
                // The same threshold bounds both the distance to the target and the speed.
                if (Math.abs(position - targetValue.a(i)) < threshold && Math.abs(velocity) < threshold) {
                    break;
                }
                time += FRAME_MILLIS;
            }
            // The slowest component decides the duration: if one settles at 320 ms and another at
            // 480 ms, the result is 480 ms.
            settled = Math.max(settled, time);
        }
        // Converts milliseconds to nanoseconds, so 480 becomes 480_000_000.
        return settled * 1_000_000L;
    }
}
