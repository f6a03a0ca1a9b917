/*
 * Restart block of ComposeScreens (kind 2 canvas(modifier, onDraw)): composes it again with the same arguments.
 */
package unnamed;

public final class ua implements or0 {
    public final int changed;
    public final int kind;
    public final uf1 modifier;
    public final kr0 onDraw;

    public ua(int changed, int kind, uf1 modifier, kr0 onDraw) {
        this.changed = changed;
        this.kind = kind;
        this.modifier = modifier;
        this.onDraw = onDraw;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        ComposeScreens.canvas(this.modifier, this.onDraw, (js0) composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
