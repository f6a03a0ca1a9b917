/*
 * The confirm of a card's dialog in StorageUtilsKt.kt, over onClose (the dialog's dismissal), the
 * manager and the card: mode 0 (renderStatusRow, "Finish for Windows") closes the dialog and runs
 * FinishTask for the drive; mode 1 (renderFormatOption, "Write anyway") closes it and has the
 * manager mount the drive's volumes writable despite their forcible features (DriveTask kind 3).
 */
package unnamed;

public final class PartitionActionCallback implements ActionCallback {
    public final zq0 onClose;
    public final UsbDriveManager manager;
    public final PartitionRow entry;
    public final int mode;

    public PartitionActionCallback(zq0 onClose, UsbDriveManager manager, PartitionRow entry, int mode) {
        this.onClose = onClose;
        this.manager = manager;
        this.entry = entry;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        this.onClose.invoke();
        if (this.mode == 0) {
            this.manager.runOnExecutor(new FinishTask(this.manager, this.entry.id));
        } else {
            this.manager.runOnExecutor(new DriveTask(this.manager, this.entry.id, 3));
        }
        return Unit.INSTANCE;
    }
}
