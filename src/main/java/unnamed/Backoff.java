/*
 * Exponential backoff of a retried operation: the time of the next attempt and the extra delay
 * added to it. nextDelay doubles the distance from the start at each attempt (1 s, 2 s, 4 s ...).
 */
package unnamed;

public final class Backoff {
    public static final long INITIAL_DELAY_MS = 1000L;
    public static final long MAX_DELAY_MS = 30000L;

    public long nextAttempt;
    public long delay;

    public Backoff(long delay) {
        this.delay = delay;
    }

    /** The next attempt's time, given the start time and the previous attempt's time. */
    public static long nextDelay(long startTime, long previousAttempt) {
        long elapsed = previousAttempt - startTime;
        if (previousAttempt <= startTime || elapsed <= 0L) {
            return startTime + INITIAL_DELAY_MS;
        }
        return startTime + Math.min(elapsed * 2L, elapsed + MAX_DELAY_MS);
    }
}
