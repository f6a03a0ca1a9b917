/* Restart block of ConvertUi.showStatusLabel: composes it again with the same arguments. */
package unnamed;

public final class StatusLabelScope implements or0 {
    public final String text;
    public final boolean completed;
    public final boolean active;
    /**
     * The changed flags saved from the composition that built this block, reused every time the
     * block restarts.
     */
    public final int changed;

    public StatusLabelScope(String text, boolean completed, boolean active, int changed) {
        this.text = text;
        this.completed = completed;
        this.active = active;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Before the call, the saved flags get their low bit set and go through
        // RecomposeScope.updateChangedFlags, and the composer is cast to js0; the second argument
        // is never read.
        ConvertUi.showStatusLabel(this.text, this.completed, this.active, (js0) composer,
                RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
