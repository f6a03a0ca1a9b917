/*
 * The action of a partition row's status panel (mode 0) or format option (mode 1) in
 * StorageUtilsKt.kt, over onClose, the manager and the row. What it does on the manager is not in
 * the tree (the drive screen that composes these panels is missing and nothing constructs the
 * wrappers that reach them): invoking it throws.
 */
package unnamed;

public final class PartitionActionCallback implements zq0 {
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
        throw new IllegalStateException("The partition action (mode " + this.mode + ") is not available for " + this.entry.id);
    }
}
