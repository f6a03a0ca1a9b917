/*
 * The derived-state observer stack's holder under its letter name: b holds, per thread, the MutableVector
 * (MutableVector) of DerivedStateObserver observers that DerivedStates and StorageUtilsKt.getActiveContext share;
 * get() reads the calling thread's value and f(value) sets it (a snapshot thread local).
 */
package unnamed;

public final class hf2 {
    public static final hf2 b = new hf2();

    private final ThreadLocal<Object> values = new ThreadLocal<>();

    private hf2() {
    }

    /** The calling thread's value, null when it set none. */
    public Object get() {
        return this.values.get();
    }

    /** Sets the calling thread's value. */
    public void f(Object value) {
        this.values.set(value);
    }
}
