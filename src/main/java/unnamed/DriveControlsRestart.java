/*
 * Restart block of StorageUtilsKt.renderDriveControls: called with (composer, changed) it runs the
 * controls again with the same arguments (kind 0 early return, 1 normal end).
 */
package unnamed;

import java.util.ArrayList;

public final class DriveControlsRestart implements or0 {
    private final boolean visible;
    private final UsbDriveManager manager;
    private final boolean owned;
    private final zq0 onClose;
    private final zq0 onBack;
    private final int changed;
    public final int kind;

    public DriveControlsRestart(boolean visible, UsbDriveManager manager, boolean owned, zq0 onClose, zq0 onBack, int changed, int kind) {
        this.visible = visible;
        this.manager = manager;
        this.owned = owned;
        this.onClose = onClose;
        this.onBack = onBack;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        int flags = RecomposeScope.updateChangedFlags(this.changed | 1);
        StorageUtilsKt.renderDriveControls(this.visible, this.manager, this.owned, this.onClose, this.onBack, (js0) composer, flags);
        return Unit.INSTANCE;
    }
}
