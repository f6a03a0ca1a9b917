/*
 * Restart block of ComposeScreens (iconRow): composes it again with the same arguments.
 */
package unnamed;

/**
 * Holds every argument of one iconRow call, fixed at construction, so the composer can rerun just
 * that row when state it read changes.
 */
public final class uc2 implements or0 {
    public final ky0 icon;
    public final uf1 modifier;
    public final long tint;
    public final fv content;
    public final pr0 trailing;
    public final int changed;
    public final int defaults;

    public uc2(ky0 icon, uf1 modifier, long tint, fv content, pr0 trailing, int changed, int defaults) {
        this.icon = icon;
        this.modifier = modifier;
        this.tint = tint;
        this.content = content;
        this.trailing = trailing;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Reruns iconRow in the composer it is handed; the changed flags get their low bit set
        // through updateChangedFlags(changed | 1), while defaults is passed on exactly as stored.
        ComposeScreens.iconRow(this.icon, this.modifier, this.tint, this.content, this.trailing, (js0) composer, RecomposeScope.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
