/*
 * Restart block of a drive card piece of ResultUtils under its letter name: runs it again with
 * the same drive and callbacks and the saved changed flags (low bit forced on). Kind 1
 * DriveStatusSection, 2 DriveStateLine, 3 DriveHeader, 5 DriveStatusChip.
 */
package unnamed;

public final class a80 implements or0 {
    public final FinishWindowsState vol;
    public final DriveCallbacks callbacks;
    public final int changed;
    public final int kind;

    public a80(FinishWindowsState vol, DriveCallbacks callbacks, int changed, int kind) {
        this.vol = vol;
        this.callbacks = callbacks;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        js0 c = (js0) composer;
        int flags = RecomposeScope.updateChangedFlags(this.changed | 1);
        switch (this.kind) {
            case 1:
                ResultUtils.DriveStatusSection(this.vol, this.callbacks, c, flags);
                break;
            case 2:
                ResultUtils.DriveStateLine(this.vol, this.callbacks, c, flags);
                break;
            case 3:
                ResultUtils.DriveHeader(this.vol, this.callbacks, c, flags);
                break;
            case 5:
                ResultUtils.DriveStatusChip(this.vol, this.callbacks, c, flags);
                break;
            default:
                throw new IllegalStateException("restart kind " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
