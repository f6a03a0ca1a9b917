/*
 * Restart block of ComposeScreens (kind 2 actionCard(onClick), kind 1 moreFormatsRow(onClick)): composes it again with the same arguments.
 */
package unnamed;

/**
 * Keeps the one callback both screens take and the saved flags, and on invoke chooses the screen
 * function by kind, passing the composer as js0.
 */
public final class fy implements or0 {
    public final int changed;
    public final int kind;
    public final zq0 onClick;

    public fy(int changed, int kind, zq0 onClick) {
        this.changed = changed;
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Only kind 2 selects actionCard; any other kind, 1 included, falls to moreFormatsRow,
        // each getting the saved flags with bit 0 set.
        if (this.kind == 2) {
            ComposeScreens.actionCard(this.onClick, (js0) composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        } else {
            ComposeScreens.moreFormatsRow(this.onClick, (js0) composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        }
        return Unit.INSTANCE;
    }
}
