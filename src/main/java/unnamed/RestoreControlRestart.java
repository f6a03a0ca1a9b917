/*
 * Restart of MainActivity.ShowRestoreControl: composes it again with the arguments it had and the
 * caller's flags.
 */
package unnamed;

import com.ralsafen.ntfsforge.MainActivity;

/**
 * Recomposes the restore control from the captured activity, manager, visibility and restore
 * callback each time the composer invokes this restart block.
 */
public final class RestoreControlRestart implements Action2 {
    public final MainActivity activity;
    public final UsbDriveManager manager;
    public final boolean visible;
    public final ActionCallback onRestore;
    /**
     * The change flags of the original call, kept so the restart can hand them back.
     */
    public final int flags;

    public RestoreControlRestart(MainActivity activity, UsbDriveManager manager, boolean visible, ActionCallback onRestore, int flags) {
        this.activity = activity;
        this.manager = manager;
        this.visible = visible;
        this.onRestore = onRestore;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Bit 0 is set before updateChangedFlags converts the flags, so stored flags 6 become 7.
        this.activity.ShowRestoreControl(this.manager, this.visible, this.onRestore, (Composer) composer,
                NumberUtils.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
