/*
 * The action of a partition row's volume panel in StorageUtilsKt.renderVolumeAction, over
 * onAction, the manager, the row and onClose. What it does on the manager is not in the tree (the
 * drive screen that composes the panel is missing and nothing constructs the wrappers that reach
 * it): invoking it throws.
 */
package unnamed;

public final class VolumeActionCallback implements zq0 {
    public final zq0 onAction;
    public final UsbDriveManager manager;
    public final PartitionRow entry;
    public final zq0 onClose;

    public VolumeActionCallback(zq0 onAction, UsbDriveManager manager, PartitionRow entry, zq0 onClose) {
        this.onAction = onAction;
        this.manager = manager;
        this.entry = entry;
        this.onClose = onClose;
    }

    @Override
    public Object invoke() {
        throw new IllegalStateException("The volume action is not available for " + this.entry.id);
    }
}
