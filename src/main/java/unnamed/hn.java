/*
 * Restart block of ComposeScreens (toggleRow): composes it again with the same arguments.
 */
package unnamed;

public final class hn implements or0 {
    public final ky0 icon;
    public final String title;
    public final String subtitle;
    public final boolean checked;
    public final kr0 onCheckedChange;
    public final int changed;

    public hn(ky0 icon, String title, String subtitle, boolean checked, kr0 onCheckedChange, int changed) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        ComposeScreens.toggleRow(this.icon, this.title, this.subtitle, this.checked, this.onCheckedChange, (js0) composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
