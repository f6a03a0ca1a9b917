/* Restart block of ComponentsKt.ErrorBanner: composes it again with the same arguments. */
package unnamed;

/**
 * Captures one ErrorBanner call (text, the onClick callback, icon, modifier, the fillWidth flag
 * and both flag words) so the composer can restart only that banner.
 */
public final class uk implements or0 {
    public final String text;
    public final zq0 onClick;
    public final ky0 icon;
    public final uf1 modifier;
    public final boolean fillWidth;
    public final int changed;
    public final int defaults;

    public uk(String text, zq0 onClick, ky0 icon, uf1 modifier, boolean fillWidth, int changed, int defaults) {
        this.text = text;
        this.onClick = onClick;
        this.icon = icon;
        this.modifier = modifier;
        this.fillWidth = fillWidth;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Reruns ErrorBanner with the stored arguments; changed is ORed with 1 before
        // updateChangedFlags, and the defaults word is handed back unchanged.
        ComponentsKt.ErrorBanner(this.text, this.onClick, this.icon, this.modifier, this.fillWidth, (js0) composer, RecomposeScope.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
