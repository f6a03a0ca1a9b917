/*
 * Restart block of StorageUtilsKt.renderPermissionPrompt: called with (composer, changed) it runs
 * the prompt again with the same arguments. kind tells the early-return registration (1) from the
 * normal one (0); both restart the same function.
 */
package unnamed;

import android.app.Activity;
import java.util.ArrayList;

public final class PermissionPromptRestart implements or0 {
    private final Activity activity;
    private final UsbDriveManager manager;
    private final ArrayList list;
    private final String partitionId;
    private final int slot;
    private final zq0 onDismiss;
    private final int changed;
    public final int kind;

    public PermissionPromptRestart(Activity activity, UsbDriveManager manager, ArrayList list, String partitionId, int slot, zq0 onDismiss, int changed, int kind) {
        this.activity = activity;
        this.manager = manager;
        this.list = list;
        this.partitionId = partitionId;
        this.slot = slot;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        int flags = RecomposeScope.updateChangedFlags(this.changed | 1);
        StorageUtilsKt.renderPermissionPrompt(this.activity, this.manager, this.list, this.partitionId, this.slot, this.onDismiss, (js0) composer, flags);
        return Unit.INSTANCE;
    }
}
