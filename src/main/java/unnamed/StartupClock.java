/*
 * Records System.nanoTime() once, when the class is first initialized.
 */
package unnamed;

public abstract class StartupClock {
    public static final int baseValue;
    public static final long startNanos;

    static {
        baseValue = 0;
        startNanos = System.nanoTime();
    }
}
