/*
 * androidx's OnBackPressedCallback as BackCallbackRegistry.addCallback takes it: whether it is
 * enabled, handleOnBackPressed (what a back press does), the dispatcher handlers made for it
 * (handlers, CallbackEntry: they follow its enabled flag) and what removes it again (closeables,
 * Runnables run by remove()).
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ClientType {
    private boolean enabled;
    public final List handlers = new CopyOnWriteArrayList();
    public final List closeables = new CopyOnWriteArrayList();

    protected ClientType(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        for (Object handler : this.handlers) {
            ((CallbackEntry) handler).setEnabled(enabled);
        }
    }

    public abstract void handleOnBackPressed();

    /** Removes this callback from every dispatcher it was added to. */
    public final void remove() {
        for (Object closeable : this.closeables) {
            ((Runnable) closeable).run();
        }
        this.closeables.clear();
        for (Object handler : this.handlers) {
            ((CallbackEntry) handler).remove();
        }
    }
}
