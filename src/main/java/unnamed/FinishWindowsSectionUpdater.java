/*
 * The restart block of FinishWindowsContent's composables, by kind: 0 runs FinishWindowsSection
 * again with its state and both callbacks, 1 runs DriveStatusMessage again with its state. The
 * composer calls invoke(composer, changed) when the function's scope is invalidated; the stored
 * change flags of the first run are passed on with the "forced" bit set, as Compose's
 * updateChangedFlags(flags | 1).
 */
package unnamed;

public class FinishWindowsSectionUpdater {
    public final FinishWindowsState state;
    public final ActionCallback onCancel;
    public final ActionCallback onDone;
    public final int changed;
    public final int kind;

    public FinishWindowsSectionUpdater(FinishWindowsState state, ActionCallback onCancel, ActionCallback onDone, int changed, int kind) {
        this.state = state;
        this.onCancel = onCancel;
        this.onDone = onDone;
        this.changed = changed;
        this.kind = kind;
    }

    public FinishWindowsSectionUpdater(FinishWindowsState state, int changed, int kind) {
        this(state, null, null, changed, kind);
    }

    public Object invoke(Object composer, Object changedNow) {
        int flags = RecomposeScope.updateChangedFlags(this.changed | 1);
        if (this.kind == 0) {
            FinishWindowsContent.FinishWindowsSection(this.state, this.onCancel, this.onDone, (Composer) composer, flags);
        } else {
            FinishWindowsContent.DriveStatusMessage(this.state, (Composer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
