/*
 * Restart block of ComposeScreens (kind 5 unlockActions): composes it again with the same arguments.
 */
package unnamed;

public final class uy implements or0 {
    public final xj purchaseState;
    public final zq0 onBuy;
    public final zq0 onRestore;
    public final zq0 onClose;
    public final int changed;
    public final int kind;

    public uy(xj purchaseState, zq0 onBuy, zq0 onRestore, zq0 onClose, int changed, int kind) {
        this.purchaseState = purchaseState;
        this.onBuy = onBuy;
        this.onRestore = onRestore;
        this.onClose = onClose;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        ComposeScreens.unlockActions(this.purchaseState, this.onBuy, this.onRestore, this.onClose, (js0) composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
