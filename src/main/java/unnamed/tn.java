/* Restart block of ComponentsKt.StatusLabel: composes it again with the same arguments. */
package unnamed;

/**
 * Captures one StatusLabel call so its recompose scope can run it again with the same arguments.
 */
public final class tn implements or0 {
    public final String text;
    public final zq0 onClick;
    public final uf1 modifier;
    public final boolean fillWidth;
    public final int changed;
    /**
     * defaults is the mask of parameters the caller left at their defaults, handed back unchanged.
     */
    public final int defaults;

    public tn(String text, zq0 onClick, uf1 modifier, boolean fillWidth, int changed, int defaults) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.fillWidth = fillWidth;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The force bit is set through changed | 1, so StatusLabel recomposes instead of skipping.
        ComponentsKt.StatusLabel(this.text, this.onClick, this.modifier, this.fillWidth, (js0) composer, RecomposeScope.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
