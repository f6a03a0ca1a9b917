/*
 * Process-wide holders for one SizedCache built from Action(20) and one NoOpCache. Both are
 * created once, when the class is initialized.
 */
package unnamed;

public abstract class SharedCaches {
    public static final SizedCache cache;
    public static final NoOpCache noop;

    static {
        DispatchFunction maxSize1 = new DispatchFunction(20);
        cache = new SizedCache(maxSize1);
        noop = new NoOpCache();
    }
}
