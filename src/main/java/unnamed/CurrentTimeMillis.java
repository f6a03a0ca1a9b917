/*
 * Zero-argument method reference to System.currentTimeMillis, shared through INSTANCE; each invoke
 * reads the current wall-clock time and returns it boxed as a Long.
 */
package unnamed;

public final class CurrentTimeMillis extends MethodReference implements ActionCallback {
    public static final CurrentTimeMillis INSTANCE =
            new CurrentTimeMillis(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    public CurrentTimeMillis(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }
}
