/*
 * Ties a back-callback handler (CallbackEntry) to its owner's lifecycle: from ON_START on it
 * follows its callback's enabled flag, at ON_STOP it is disabled, at ON_DESTROY it is removed and
 * the observer unregisters itself.
 */
package unnamed;

public final class LifecycleCallbackObserver implements q81 {
    public final CallbackEntry entry;
    public final BackCallbackRegistry registry;
    public final LifecycleTracker lifecycle;

    public LifecycleCallbackObserver(CallbackEntry entry, BackCallbackRegistry registry, LifecycleTracker lifecycle) {
        this.entry = entry;
        this.registry = registry;
        this.lifecycle = lifecycle;
    }

    @Override
    public void e(s81 owner, m81 event) {
        if (event == m81.ON_START) {
            this.entry.setEnabled(this.entry.callback.isEnabled());
        } else if (event == m81.ON_STOP) {
            this.entry.setEnabled(false);
        } else if (event == m81.ON_DESTROY) {
            this.entry.remove();
            this.lifecycle.removeObserver(this);
        }
    }
}
