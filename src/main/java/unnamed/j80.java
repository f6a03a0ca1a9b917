/*
 * The unlock action of a drive card's skipped-volume list (kind 0, kr0 of the volume index) under
 * its letter name: asks the drive list for the unlock dialog of that volume on this drive
 * (DriveListCallbacks.onRootAction(drive key, index)), as the locked card's Unlock button does.
 */
package unnamed;

public final class j80 implements kr0 {
    public final DriveCallbacks callbacks;
    public final FinishWindowsState vol;
    public final int kind;

    public j80(DriveCallbacks callbacks, FinishWindowsState vol, int kind) {
        this.callbacks = callbacks;
        this.vol = vol;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        ((DriveListCallbacks) this.callbacks).onRootAction.invoke(this.vol.key, index);
        return Unit.INSTANCE;
    }
}
