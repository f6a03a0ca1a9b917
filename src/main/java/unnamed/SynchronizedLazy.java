/*
 * Holds a value computed by the initializer on first request, at most once across threads, with
 * lt0.X marking a value not yet computed.
 */
package unnamed;

import java.io.Serializable;

public final class SynchronizedLazy implements c61, Serializable {
    public zq0 initializer;
    public volatile Object value = lt0.X;
    public final Object lock = this;

    public SynchronizedLazy(zq0 init) {
        this.initializer = init;
    }

    @Override
    public Object getValue() {
        // Once the value is set, this volatile read returns it without locking.
        Object obj = this.value;
        lt0 uninitialized = lt0.X;
        if (obj != uninitialized) {
            return obj;
        }
        synchronized (this.lock) {
            // The value is read again under the lock, since another thread may have stored it
            // meanwhile; if a() throws, the value stays unset and the next call retries.
            obj = this.value;
            if (obj == uninitialized) {
                zq0 init = this.initializer;
                init.getClass();
                obj = init.a();
                this.value = obj;
                // Dropping the initializer lets whatever it references be collected.
                this.initializer = null;
            }
        }
        return obj;
    }

    @Override
    public String toString() {
        if (this.value != lt0.X) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
