/*
 * Lifecycle observers merged into one class by kind. Kind 0 is the saved-state Recreator that a
 * SavedStateRegistry adds when it attaches (TaskDispatcher kind 8): it waits for the owner's first
 * ON_CREATE and then takes itself off the lifecycle. The only class that can be registered for
 * re-creation (RecreatedComponent, see VariantHolder.registerAutoRecreate) does nothing when it is
 * made again, so there is no restarter work to replay.
 */
package unnamed;

public final class ScopeRunnable implements LifecycleObserver {
    public final int kind;
    public final Object target;
    /** Set once kind 0 took itself off the lifecycle: events still in flight are ignored. */
    private boolean removed;

    public ScopeRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onStateChanged(ScopeProvider source, Event event) {
        switch (this.kind) {
            case 0: {
                if (this.removed) {
                    return;
                }
                if (event != m81.ON_CREATE) {
                    throw new AssertionError("Next event must be ON_CREATE");
                }
                ScopeProvider owner = source != null ? source : (CreationKey) this.target;
                this.removed = true;
                owner.getScope().removeObserver(this);
                return;
            }
            default:
                throw new IllegalStateException("ScopeRunnable kind " + this.kind);
        }
    }
}
