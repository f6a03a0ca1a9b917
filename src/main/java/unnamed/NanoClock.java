/*
 * A clock read as a Function0: SYSTEM gives System.nanoTime() (monotonic nanoseconds).
 */
package unnamed;

public final class NanoClock implements ActionCallback {
    public static final NanoClock SYSTEM = new NanoClock();

    private NanoClock() {
    }

    @Override
    public final Object invoke() {
        return Long.valueOf(System.nanoTime());
    }
}
