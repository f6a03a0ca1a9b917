/* Restart block of ComponentsKt.SelectableChip: composes it again with the same arguments. */
package unnamed;

/**
 * The fields mirror SelectableChip's parameters one for one, so a change to that signature must be
 * made here and in invoke alike.
 */
public final class on implements or0 {
    public final String text;
    public final zq0 onClick;
    public final ky0 icon;
    public final gt tint;
    public final boolean large;
    public final uf1 modifier;
    public final int changed;
    public final int defaults;

    public on(String text, zq0 onClick, ky0 icon, gt tint, boolean large, uf1 modifier, int changed, int defaults) {
        this.text = text;
        this.onClick = onClick;
        this.icon = icon;
        this.tint = tint;
        this.large = large;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The first mask gets its low bit set before updateChangedFlags; defaults passes as
        // captured, so parameters first left at their defaults stay defaulted. The force argument
        // is not read.
        ComponentsKt.SelectableChip(this.text, this.onClick, this.icon, this.tint, this.large, this.modifier, (js0) composer, RecomposeScope.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
