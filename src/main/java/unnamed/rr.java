/*
 * Restart block of ComposeScreens (unlockDialog): composes it again with the same arguments.
 */
package unnamed;

/**
 * Captures the seven unlockDialog arguments plus its changed flags. invoke replays that call with
 * the composer it receives, ignores force and returns Unit.INSTANCE, so every replay reuses the
 * same captured state and callbacks.
 */
public final class rr implements or0 {
    public final boolean unlocked;
    public final xj purchaseState;
    public final j52 restoreState;
    public final zq0 onBuy;
    public final zq0 onRestore;
    public final zq0 onDismiss;
    public final lq0 features;
    public final int changed;

    public rr(boolean unlocked, xj purchaseState, j52 restoreState, zq0 onBuy, zq0 onRestore, zq0 onDismiss, lq0 features, int changed) {
        this.unlocked = unlocked;
        this.purchaseState = purchaseState;
        this.restoreState = restoreState;
        this.onBuy = onBuy;
        this.onRestore = onRestore;
        this.onDismiss = onDismiss;
        this.features = features;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The saved flags get bit 1 set before updateChangedFlags; the argument order must match
        // unlockDialog, with the composer before the flags.
        ComposeScreens.unlockDialog(this.unlocked, this.purchaseState, this.restoreState, this.onBuy, this.onRestore, this.onDismiss, this.features, (js0) composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
