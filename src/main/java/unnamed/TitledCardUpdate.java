/*
 * Restart block of ComposeComponents.drawTitledCard: composes it again with the same arguments.
 */
package unnamed;

/**
 * Holds the exact arguments of one drawTitledCard call so the same call can be replayed when its
 * scope recomposes.
 */
public final class TitledCardUpdate implements or0 {
    public final String title;
    public final String subtitle;
    public final boolean state;
    public final ActionCallback onCheckedChange;
    public final String supporting;
    public final int changed;
    public final int kind;

    public TitledCardUpdate(String title, String subtitle, boolean state, ActionCallback onCheckedChange, String supporting,
            int changed, int kind) {
        this.title = title;
        this.subtitle = subtitle;
        this.state = state;
        this.onCheckedChange = onCheckedChange;
        this.supporting = supporting;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Replays drawTitledCard with the stored values. The low bit is set on the saved changed
        // flags before they go through updateChangedFlags, as the other restart blocks here do.
        ComposeComponents.drawTitledCard(this.title, this.subtitle, this.state, this.onCheckedChange, this.supporting,
                (Composer) composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
