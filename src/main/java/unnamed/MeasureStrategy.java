/*
 * Declares blocking and suspending measurement; the defaults give a zero offset and a starting
 * state built from 0.
 */
package unnamed;

public interface MeasureStrategy {
    default Object createInitialState(long value, Continuation2 continuation) {
        return new Velocity(0L);
    }

    default long getDefaultOffset(int i, long value) {
        return 0L;
    }

    long measure(int i, long first, long second);

    Object measureSuspend(long first, long second, Continuation2 continuation);
}
