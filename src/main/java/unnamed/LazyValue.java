/*
 * A lazily computed value (Kotlin's lazy without synchronization): the initializer runs on the
 * first getValue() and is then dropped, and the value it returned is kept.
 */
package unnamed;

public final class LazyValue implements Lazy {
    public ActionCallback initializer;
    public Object value;

    public LazyValue() {
    }

    public LazyValue(ActionCallback initializer) {
        this.initializer = initializer;
    }

    public Object getValue() {
        ActionCallback init = this.initializer;
        if (init != null) {
            this.value = init.get();
            this.initializer = null;
        }
        return this.value;
    }

    public boolean isInitialized() {
        return this.initializer == null;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(this.value) : "Lazy value not initialized yet.";
    }
}
