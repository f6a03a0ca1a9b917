/*
 * The drive card's upgrade-offer button (kind 6, zq0) under its letter name: asks the drive list
 * to convert the drive to the offer's mode (DriveListCallbacks.onDriveAction(drive key, mode)).
 */
package unnamed;

public final class o implements zq0 {
    public final DriveCallbacks callbacks;
    public final FinishWindowsState vol;
    public final UpgradeOffer offer;
    public final int kind;

    public o(DriveCallbacks callbacks, FinishWindowsState vol, UpgradeOffer offer, int kind) {
        this.callbacks = callbacks;
        this.vol = vol;
        this.offer = offer;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ((DriveListCallbacks) this.callbacks).onDriveAction.invoke(this.vol.key, this.offer.a);
        return Unit.INSTANCE;
    }
}
