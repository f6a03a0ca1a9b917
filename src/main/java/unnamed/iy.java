/*
 * Restart block of ComposeScreens (screenLayout): composes it again with the same arguments.
 */
package unnamed;

public final class iy implements or0 {
    public final zq0 onBack;
    public final fv header;
    public final fv content;
    public final fv actions;
    public final fv footer;
    public final int changed;

    public iy(zq0 onBack, fv header, fv content, fv actions, fv footer, int changed) {
        this.onBack = onBack;
        this.header = header;
        this.content = content;
        this.actions = actions;
        this.footer = footer;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        ComposeScreens.screenLayout(this.onBack, this.header, this.content, this.actions, this.footer, (js0) composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
