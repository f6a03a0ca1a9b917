/*
 * The recent samples of one value over time (Compose's VelocityTracker1D data): a ring of the last
 * 20 (value, time) pairs that add appends to, overwriting the oldest. kind is the tracker's
 * strategy selector (0 = least squares, the default).
 */
package unnamed;

public final class TimedFloatStore {
    public static final int HISTORY_SIZE = 20;

    public final int kind;
    public final float[] values = new float[HISTORY_SIZE];
    public final long[] times = new long[HISTORY_SIZE];
    /** Index of the newest sample, -1 while empty. */
    public int index = -1;
    public int count;

    public TimedFloatStore() {
        this(0);
    }

    public TimedFloatStore(int kind) {
        this.kind = kind;
    }

    public void add(float value, long time) {
        this.index = (this.index + 1) % HISTORY_SIZE;
        this.values[this.index] = value;
        this.times[this.index] = time;
        if (this.count < HISTORY_SIZE) {
            this.count++;
        }
    }

    public void reset() {
        this.index = -1;
        this.count = 0;
    }
}
