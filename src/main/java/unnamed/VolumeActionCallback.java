/*
 * The accept of a card's write notice in StorageUtilsKt.renderVolumeAction, over onAction (the
 * notice's dismissal: renderVolumeAction's last callback), the manager, the card and onClose (its
 * first callback: the main screen's askForWriteNotice, the notification permission): closes the
 * notice, asks for the permission, then accepts the drive's write terms and mounts it again
 * writable (MountTask mode 1).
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
        this.onAction.invoke();
        this.onClose.invoke();
        this.manager.runOnExecutor(new MountTask(new ActionDispatcher2(false, null, 0), this.manager, this.entry.id, 1));
        return Unit.INSTANCE;
    }
}
