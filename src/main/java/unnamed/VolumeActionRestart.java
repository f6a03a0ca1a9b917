/*
 * Restart block of StorageUtilsKt.renderVolumeAction: called with (composer, changed) it runs the
 * row again with the same arguments (kind 0 early return, 1 normal end).
 */
package unnamed;

import java.util.ArrayList;

public final class VolumeActionRestart implements or0 {
    private final UsbDriveManager manager;
    private final ArrayList list;
    private final String partitionId;
    private final zq0 onClose;
    private final zq0 onAction;
    private final int changed;
    public final int kind;

    public VolumeActionRestart(UsbDriveManager manager, ArrayList list, String partitionId, zq0 onClose, zq0 onAction, int changed, int kind) {
        this.manager = manager;
        this.list = list;
        this.partitionId = partitionId;
        this.onClose = onClose;
        this.onAction = onAction;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        int flags = RecomposeScope.updateChangedFlags(this.changed | 1);
        StorageUtilsKt.renderVolumeAction(this.manager, this.list, this.partitionId, this.onClose, this.onAction, (js0) composer, flags);
        return Unit.INSTANCE;
    }
}
