/*
 * A clock: getTime reads it in milliseconds (wall time or time since boot, for the event
 * transport); read gives the same reading in nanoseconds (for time marks).
 */
package unnamed;

public interface TimeSource extends vs {
    long getTime();

    /** getTime under the Clock letter name (vs). */
    @Override
    default long c() {
        return getTime();
    }

    default long now() {
        return getTime();
    }

    default long read() {
        return getTime() * 1_000_000L;
    }
}
