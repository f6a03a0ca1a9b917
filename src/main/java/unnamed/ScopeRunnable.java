/*
 * Lifecycle observers merged into one class by kind. Kind 0 is the saved-state Recreator that a
 * SavedStateRegistry adds when it attaches (TaskDispatcher kind 8): it waits for the owner's first
 * ON_CREATE and then takes itself off the lifecycle. Nothing in the app registers classes to be
 * re-created (no runOnNextRecreation), so there is no restarter bundle for it to replay.
 */
package unnamed;

public final class ScopeRunnable implements LifecycleObserver {
    public final int kind;
    public final Object target;

    public ScopeRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onStateChanged(ScopeProvider source, Event event) {
        switch (this.kind) {
            case 0: {
                if (event != m81.ON_CREATE) {
                    throw new AssertionError("Next event must be ON_CREATE");
                }
                ScopeProvider owner = source != null ? source : (CreationKey) this.target;
                owner.getScope().removeObserver(this);
                return;
            }
            default:
                throw new IllegalStateException("ScopeRunnable kind " + this.kind);
        }
    }
}
