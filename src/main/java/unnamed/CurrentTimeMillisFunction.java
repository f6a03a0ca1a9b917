/*
 * Zero-argument function object whose invoke returns the current wall-clock time in milliseconds,
 * boxed as a Long. A single shared instance is used.
 */
package unnamed;

/**
 * Function reference to {@link System#currentTimeMillis()}.
 */
public final class CurrentTimeMillisFunction extends ReflectedFunction implements ActionCallback {
    /**
     * The reflection metadata describes System.currentTimeMillis with no arguments and a long
     * result.
     */
    public static final CurrentTimeMillisFunction INSTANCE = new CurrentTimeMillisFunction(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    public CurrentTimeMillisFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }
}
