/*
 * A monotonic clock read as a Function0: System.nanoTime().
 */
package unnamed;

public final class MonotonicClock implements ActionCallback {
    public static final MonotonicClock INSTANCE = new MonotonicClock();

    private MonotonicClock() {
    }

    @Override
    public final Object invoke() {
        return Long.valueOf(System.nanoTime());
    }
}
