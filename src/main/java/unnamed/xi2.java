/*
 * Kotlin SynchronizedLazyImpl: the initializer runs once, on the first getValue, under a lock.
 */
package unnamed;

/**
 * Keeps a value that a callback computes once: getValue runs the callback under the instance lock,
 * stores the result and drops the callback, so isInitialized and toString read a null callback as
 * done.
 */
public final class xi2 {
    private ActionCallback initializer;
    private Object value;
    private boolean computing;

    public xi2(ActionCallback initializer) {
        this.initializer = initializer;
    }

    public final synchronized Object getValue() {
        ActionCallback init = this.initializer;
        if (init != null) {
            // A call from inside the initializer passes the lock again and would recurse, so it
            // fails here instead.
            if (this.computing) {
                throw new IllegalStateException("lazy value needed while it is computed");
            }
            this.computing = true;
            try {
                this.value = init.invoke();
                // Cleared only after success: if invoke throws, the callback stays and the next
                // getValue retries it.
                this.initializer = null;
            } finally {
                this.computing = false;
            }
        }
        return this.value;
    }

    public final synchronized boolean isInitialized() {
        return this.initializer == null;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(this.value) : "Lazy value not initialized yet.";
    }
}
