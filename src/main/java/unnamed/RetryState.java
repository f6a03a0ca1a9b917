/*
 * State of a retried operation: when retrying began, the time after which no more attempts are
 * made, and whether the operation was found ready (cached once true).
 */
package unnamed;

import android.os.SystemClock;

public final class RetryState {
    public boolean ready;
    public long startTime;
    public final long deadline;
    public final long timeoutMs;

    public RetryState(long timeoutMs) {
        this.timeoutMs = timeoutMs;
        this.deadline = Long.MAX_VALUE;
    }

    public RetryState(long startTime, long deadline) {
        this.startTime = startTime;
        this.deadline = deadline;
        this.timeoutMs = deadline - startTime;
    }

    /** Fixes the start time (now, since boot) the first time it is needed. */
    public void prepare() {
        if (this.startTime == 0L) {
            this.startTime = SystemClock.elapsedRealtime();
        }
    }

    /** Whether time is past deadline (or past startTime + timeoutMs, whichever comes first). */
    public boolean hasElapsed(long deadline, long time) {
        long limit = this.timeoutMs > 0 && this.startTime + this.timeoutMs > 0 ? Math.min(deadline, this.startTime + this.timeoutMs) : deadline;
        return time > limit;
    }
}
