/*
 * Two-argument functions of the activity's composables, chosen by kind:
 *  13  restart of MainActivity.ShowCancelControl (activity, manager, converting, flags): composes
 *      it again with the composer and the caller's flags;
 *  14  the format sheet's confirm (onDismiss, manager, drive): gets the chosen ConvertMode and
 *      volume label, queues the format on the manager's executor and closes the sheet.
 */
package unnamed;

import com.ralsafen.ntfsforge.MainActivity;

public final class ComposeTask implements Action2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int flags;
    public final int kind;

    public ComposeTask(Object first, Object second, Object third, int kind) {
        this(first, second, third, 0, kind);
    }

    public ComposeTask(Object first, Object second, Object third, int flags, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (this.kind) {
            case 13: {
                MainActivity activity = (MainActivity) this.first;
                ((Integer) b).intValue();
                activity.ShowCancelControl((UsbDriveManager) this.second, (ConvertStatus) this.third, (Composer) a,
                        NumberUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                ActionCallback onDismiss = (ActionCallback) this.first;
                UsbDriveManager manager = (UsbDriveManager) this.second;
                FinishWindowsState drive = (FinishWindowsState) this.third;
                ConvertMode mode = (ConvertMode) a;
                String label = (String) b;
                manager.runOnExecutor(new DriveTask(manager, drive.key, mode, label, 2));
                onDismiss.invoke();
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("ComposeTask kind " + this.kind);
        }
    }
}
