/* Restart block of ComponentsKt.SettingsItem: composes it again with the same arguments. */
package unnamed;

/**
 * The runtime holds this block and calls invoke when the item's scope must run again, so all ten
 * fields keep the arguments of that call.
 */
public final class wn implements or0 {
    public final sa text;
    public final zq0 onClick;
    public final uf1 modifier;
    public final boolean fillWidth;
    public final boolean large;
    public final boolean enabled;
    public final ky0 icon;
    public final String subtitle;
    /**
     * The caller's changed-parameter flags, kept as they were on the first call.
     */
    public final int changed;
    /**
     * The caller's default-argument mask, passed back unchanged.
     */
    public final int defaults;

    public wn(sa text, zq0 onClick, uf1 modifier, boolean fillWidth, boolean large, boolean enabled, ky0 icon, String subtitle, int changed, int defaults) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.fillWidth = fillWidth;
        this.large = large;
        this.enabled = enabled;
        this.icon = icon;
        this.subtitle = subtitle;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The force argument is not read. Bit 0 is set on the saved flags before
        // updateChangedFlags, so changed 0 is passed on as 1.
        ComponentsKt.SettingsItem(this.text, this.onClick, this.modifier, this.fillWidth, this.large, this.enabled, this.icon, this.subtitle, (js0) composer, RecomposeScope.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
