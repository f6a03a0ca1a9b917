/*
 * Restart block of ComposeComponents.drawSettingsPage: composes it again with the same arguments.
 */
package unnamed;

/**
 * Keeps one drawSettingsPage call's title, back action, flag and changed mask so that the same
 * call can be made again when its scope is recomposed.
 */
public final class SettingsPageUpdate implements or0 {
    public final String title;
    public final ActionCallback onBack;
    public final boolean flag;
    public final int changed;
    public final int kind;

    public SettingsPageUpdate(String title, ActionCallback onBack, boolean flag, int changed, int kind) {
        this.title = title;
        this.onBack = onBack;
        this.flag = flag;
        // The changed mask from the first call, passed on so the restart keeps the same argument
        // flags.
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Bit 0 is set before updateChangedFlags, so the composer does not skip the page.
        ComposeComponents.drawSettingsPage(this.title, this.onBack, this.flag, (Composer) composer,
                RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
