/* Restart block of ComponentsKt.StatusBadge: composes it again with the same arguments. */
package unnamed;

public final class pn implements or0 {
    public final String label;
    public final BadgeTone tone;
    public final boolean showDot;
    public final int changed;
    public final int defaults;

    public pn(String label, BadgeTone tone, boolean showDot, int changed, int defaults) {
        this.label = label;
        this.tone = tone;
        this.showDot = showDot;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // As in the other restart blocks, only changed gets its low bit set before
        // updateChangedFlags. The captured defaults mask passes unchanged, and the force argument
        // is not read.
        ComponentsKt.StatusBadge(this.label, this.tone, this.showDot, (js0) composer, RecomposeScope.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
