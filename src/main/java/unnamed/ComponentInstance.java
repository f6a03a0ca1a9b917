/*
 * A view model: an object kept by a view-model store across configuration changes. When the store
 * is cleared it calls clear, which runs cancelAll once, where subclasses stop their jobs and free
 * what they hold.
 */
package unnamed;

public abstract class ComponentInstance {
    private boolean cleared;

    /** Stops the work this view model owns; called once, when its store is cleared. */
    public void cancelAll() {
        this.cleared = true;
    }

    public final void clear() {
        if (this.cleared) {
            return;
        }
        this.cleared = true;
        cancelAll();
    }

    public final boolean isCleared() {
        return this.cleared;
    }
}
