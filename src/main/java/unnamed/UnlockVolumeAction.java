/*
 * The Unlock button of a locked drive's card (kind 0): asks the drive list for the unlock dialog
 * of volume index on this drive, through the list's (drive key, number) callback (DriveListCallbacks.onRootAction,
 * which MainScreenContent stores as the dialog's drive and volume).
 */
package unnamed;

public final class UnlockVolumeAction implements zq0 {
    public final int index;
    public final int kind;
    public final DriveHandler handler;
    public final FinishWindowsState state;

    public UnlockVolumeAction(int index, int kind, DriveHandler handler, FinishWindowsState state) {
        this.index = index;
        this.kind = kind;
        this.handler = handler;
        this.state = state;
    }

    @Override
    public Object invoke() {
        ((DriveListCallbacks) this.handler).onRootAction.invoke(this.state.key, Integer.valueOf(this.index));
        return Unit.INSTANCE;
    }
}
