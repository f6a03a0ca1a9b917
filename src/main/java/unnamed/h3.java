/*
 * Restart block of ResultUtils.DriveDetailsContent (kind 3) under its letter name: runs it again
 * with the same drive, callbacks and diskOpen and the saved changed flags (low bit forced on).
 */
package unnamed;

public final class h3 implements or0 {
    public final FinishWindowsState vol;
    public final DriveCallbacks callbacks;
    public final boolean diskOpen;
    public final int changed;
    public final int kind;

    public h3(FinishWindowsState vol, DriveCallbacks callbacks, boolean diskOpen, int changed, int kind) {
        this.vol = vol;
        this.callbacks = callbacks;
        this.diskOpen = diskOpen;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        ResultUtils.DriveDetailsContent(this.vol, this.callbacks, this.diskOpen, (js0) composer,
                RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
