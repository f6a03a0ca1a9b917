/*
 * Restart block of the partition rows: called with (composer, changed) it runs the row again with
 * the same arguments; kind 0 is StorageUtilsKt.renderFormatOption, kinds 1 and 2 (early return and
 * normal end) renderStatusRow.
 */
package unnamed;

import java.util.ArrayList;

public final class StatusRowHelper implements or0 {
    private final UsbDriveManager manager;
    private final ArrayList list;
    private final String partitionId;
    private final zq0 onClose;
    private final int changed;
    public final int kind;

    public StatusRowHelper(UsbDriveManager manager, ArrayList list, String partitionId, zq0 onClose, int changed, int kind) {
        this.manager = manager;
        this.list = list;
        this.partitionId = partitionId;
        this.onClose = onClose;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        int flags = RecomposeScope.updateChangedFlags(this.changed | 1);
        if (this.kind == 0) {
            StorageUtilsKt.renderFormatOption(this.manager, this.list, this.partitionId, this.onClose, (js0) composer, flags);
        } else {
            StorageUtilsKt.renderStatusRow(this.manager, this.list, this.partitionId, this.onClose, (js0) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
