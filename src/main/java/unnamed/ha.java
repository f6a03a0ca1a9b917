/*
 * Compose's AnimationState under its letter name (as the float animations of ComposeScreens make
 * it): f the value/vector converter, g the value (a snapshot state), h the velocity vector (ia),
 * i the last frame time and j the finish time (nanoseconds, Long.MIN_VALUE when unset), k whether
 * it is running.
 */
package unnamed;

public final class ha {
    public final RecordTransformPair f;
    public final cw1 g;
    public Object h;
    public long i;
    public long j;
    public boolean k;

    public ha(RecordTransformPair converter, Object value, Object velocity, long lastFrameTimeNanos,
            long finishedTimeNanos, boolean running) {
        this.f = converter;
        this.g = qc2.u(value);
        this.h = velocity;
        this.i = lastFrameTimeNanos;
        this.j = finishedTimeNanos;
        this.k = running;
    }

    /** The current value. */
    public final Object a() {
        return this.g.getValue();
    }
}
