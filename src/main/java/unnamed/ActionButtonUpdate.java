/*
 * Restart block of ComposeComponents.drawActionButton: composes it again with the same arguments
 * and defaults word.
 */
package unnamed;

/**
 * Keeps the arguments of one drawActionButton call so that invoke can compose it again with the
 * same label, callback, icon and defaults. invoke casts its first argument to Composer and ignores
 * the second.
 */
public final class ActionButtonUpdate implements or0 {
    public final String label;
    public final ActionCallback onClick;
    public final ColorValue2 icon;
    public final int changed;
    public final int defaults;

    public ActionButtonUpdate(String label, ActionCallback onClick, ColorValue2 icon, int changed, int defaults) {
        this.label = label;
        this.onClick = onClick;
        this.icon = icon;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        ComposeComponents.drawActionButton(this.label, this.onClick, this.icon, (Composer) composer,
                RecomposeScope.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
