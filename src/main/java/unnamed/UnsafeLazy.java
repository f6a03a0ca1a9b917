/*
 * Kotlin's UnsafeLazyImpl (LazyThreadSafetyMode.NONE): the first getValue runs the initializer
 * and keeps its result, without locking; value is LazyMarkers.UNSET until then.
 */
package unnamed;

public final class UnsafeLazy implements Lazy {
    public ActionCallback initializer;
    public Object value = LazyMarkers.UNSET;

    @Override
    public Object getValue() {
        if (this.value == LazyMarkers.UNSET) {
            ActionCallback init = this.initializer;
            init.getClass();
            this.value = init.a();
            this.initializer = null;
        }
        return this.value;
    }

    public boolean isInitialized() {
        return this.value != LazyMarkers.UNSET;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
