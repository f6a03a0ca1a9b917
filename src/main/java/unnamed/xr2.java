/*
 * Restart block of ComposeScreens (kinds 0 and 1 unlockStatus): composes it again with the same arguments.
 */
package unnamed;

/**
 * A restart callback that runs unlockStatus again with the stored purchase and restore states,
 * ORing 1 into the saved changed flags before updating them.
 */
public final class xr2 implements or0 {
    public final xj purchaseState;
    public final j52 restoreState;
    public final int changed;
    public final int kind;

    public xr2(xj purchaseState, j52 restoreState, int changed, int kind) {
        this.purchaseState = purchaseState;
        this.restoreState = restoreState;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The composer comes from the caller, so each restart composes into the composer that
        // invokes it.
        ComposeScreens.unlockStatus(this.purchaseState, this.restoreState, (js0) composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
