/*
 * The action of StorageUtilsKt.renderPermissionPrompt's prompt body (a kr0) over the manager, the
 * partition row, the slot, the requesting and result states, the activity and onDismiss. What it
 * asks of the manager is not in the tree (the drive screen that composes the prompt is missing and
 * nothing constructs the wrappers that reach it): invoking it throws.
 */
package unnamed;

import android.app.Activity;

public final class PermissionPromptAction implements kr0 {
    public final UsbDriveManager manager;
    public final PartitionRow entry;
    public final int slot;
    public final mi1 requesting;
    public final Activity activity;
    public final zq0 onDismiss;
    public final mi1 result;

    public PermissionPromptAction(UsbDriveManager manager, PartitionRow entry, int slot, mi1 requesting, Activity activity,
            zq0 onDismiss, mi1 result) {
        this.manager = manager;
        this.entry = entry;
        this.slot = slot;
        this.requesting = requesting;
        this.activity = activity;
        this.onDismiss = onDismiss;
        this.result = result;
    }

    @Override
    public Object invoke(Object choice) {
        throw new IllegalStateException("The permission prompt's action is not available (partition " + this.entry.id
                + ", slot " + this.slot + ")");
    }
}
