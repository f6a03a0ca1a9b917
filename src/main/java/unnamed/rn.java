/* Restart block of ComponentsKt.DialogText: composes it again with the same arguments. */
package unnamed;

/**
 * Keeps one DialogText call's arguments so that a later invoke can repeat the call with the
 * composer passed in; the force argument is ignored.
 */
public final class rn implements or0 {
    public final String text;
    public final zq0 onClick;
    public final uf1 modifier;
    public final boolean large;
    public final int changed;

    public rn(String text, zq0 onClick, uf1 modifier, boolean large, int changed) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.large = large;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Sets bit 1 on the saved flags before updateChangedFlags; in this call the composer comes
        // before the flags.
        ComponentsKt.DialogText(this.text, this.onClick, this.modifier, this.large, (js0) composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
