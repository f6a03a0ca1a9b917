/*
 * Restart block of ComposeScreens (kind 12 unlockHeader, kind 5 divider): composes it again with the same arguments.
 */
package unnamed;

public final class qb2 implements or0 {
    public final int changed;
    public final int kind;

    public qb2(int changed, int kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        if (this.kind == 12) {
            ComposeScreens.unlockHeader(RecomposeScope.updateChangedFlags(this.changed | 1), (js0) composer);
        } else {
            ComposeScreens.divider(RecomposeScope.updateChangedFlags(this.changed | 1), (js0) composer);
        }
        return Unit.INSTANCE;
    }
}
