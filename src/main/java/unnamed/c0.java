/*
 * Restart block of two ComposeScreens composables: kind 10 cursorHandle(manager), kind 8
 * summaryCard(form). Composes it again with the same argument.
 */
package unnamed;

public final class c0 implements or0 {
    public final int changed;
    public final int kind;
    public final Object argument;

    public c0(int changed, int kind, Object argument) {
        this.changed = changed;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        int flags = RecomposeScope.updateChangedFlags(this.changed | 1);
        if (this.kind == 10) {
            ComposeScreens.cursorHandle((hm2) this.argument, (js0) composer, flags);
        } else {
            ComposeScreens.summaryCard((ly) this.argument, (js0) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
