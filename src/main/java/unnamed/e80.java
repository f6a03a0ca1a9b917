/*
 * Restart block of ResultUtils.DriveFilesSummary (kind 0) under its letter name: runs it again
 * with the same drive and the saved changed flags (low bit forced on).
 */
package unnamed;

public final class e80 implements or0 {
    public final FinishWindowsState vol;
    public final int changed;
    public final int kind;

    public e80(FinishWindowsState vol, int changed, int kind) {
        this.vol = vol;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        ResultUtils.DriveFilesSummary(this.vol, (js0) composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
