/*
 * Restart block of ComposeScreens.textFieldSelectionHandles (kind 1): composes it again with the
 * same arguments.
 */
package unnamed;

public final class rk implements or0 {
    public final hm2 manager;
    public final boolean enabled;
    public final int changed;
    public final int kind;

    public rk(hm2 manager, boolean enabled, int changed, int kind) {
        this.manager = manager;
        this.enabled = enabled;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        ComposeScreens.textFieldSelectionHandles(this.manager, this.enabled, (js0) composer,
                RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
