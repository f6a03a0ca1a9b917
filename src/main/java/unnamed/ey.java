/*
 * Restart block of ComposeScreens (kind 0 scrollColumn): composes it again with the same arguments.
 */
package unnamed;

/**
 * Keeps scrollColumn's modifier, content and changed bits so invoke can compose scrollColumn again
 * with them; kind is stored but invoke never branches on it.
 */
public final class ey implements or0 {
    public final uf1 modifier;
    public final fv content;
    public final int changed;
    public final int kind;

    public ey(uf1 modifier, fv content, int changed, int kind) {
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        ComposeScreens.scrollColumn(this.modifier, this.content, (js0) composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
