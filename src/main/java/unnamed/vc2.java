/*
 * Restart block of ComposeScreens (clickableRow): composes it again with the same arguments.
 */
package unnamed;

/**
 * The Compose runtime keeps this block and calls invoke when the scope must run again, so each
 * field holds the argument clickableRow first got.
 */
public final class vc2 implements or0 {
    public final ky0 icon;
    public final String title;
    public final String subtitle;
    public final zq0 onClick;
    public final boolean selected;
    public final long tint;
    /**
     * The caller's changed-parameter flags from the first call, kept as they were.
     */
    public final int changed;
    public final int defaults;

    public vc2(ky0 icon, String title, String subtitle, zq0 onClick, boolean selected, long tint, int changed, int defaults) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.selected = selected;
        this.tint = tint;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The force argument is not read here. Bit 0 of the saved flags is set before
        // updateChangedFlags, so changed 6 is passed on as 7; defaults goes through unchanged.
        ComposeScreens.clickableRow(this.icon, this.title, this.subtitle, this.onClick, this.selected, this.tint, (js0) composer, RecomposeScope.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
