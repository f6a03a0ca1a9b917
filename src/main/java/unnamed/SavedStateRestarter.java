/*
 * Attaches a saved-state restarter to its owner exactly once, and only while the owner's scope is
 * still INITIALIZED. A successful attach first calls the TaskDispatcher, then registers a
 * LifecycleCallback with variant 2 on the scope, and then sets attached. A second call or a late
 * call only warns through Assertions.
 */
package unnamed;

import android.os.Bundle;

public final class SavedStateRestarter {
    public final ComponentRegistry components;
    public final TaskDispatcher lifecycle;
    public final CreationKey owner;
    public final ProviderMap providers;
    public boolean allowRestore = true;
    public boolean attached;
    public Bundle savedState;
    public boolean restored;

    public SavedStateRestarter(CreationKey creationKey, TaskDispatcher taskDispatcher) {
        this.owner = creationKey;
        this.lifecycle = taskDispatcher;
        this.components = new ComponentRegistry(3);
        long[] emptyLongs = LongHolder.EMPTY;
        this.providers = new ProviderMap();
    }

    public final void attach() {
        ScopeProvider owner = this.owner;
        if (owner.getScope().h == LifecycleState.INITIALIZED) {
            if (!this.attached) {
                this.lifecycle.call();
                owner.getScope().a(new LifecycleCallback(2, this));
                // attached is set last, so if the dispatcher call or the registration throws,
                // attached stays false.
                this.attached = true;
                return;
            }
            Assertions.warn("SavedStateRegistry was already attached.");
            return;
        }
        Assertions.warn("Restarter must be created only during owner's initialization stage");
    }
}
