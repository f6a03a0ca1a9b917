/*
 * The main screen's per-drive action under the name MainScreenContent builds it: a PathPreparer
 * (mode 0 releases the drive with the given key, any other mode rescans and mounts it again).
 */
package unnamed;

import com.ralsafen.ntfsforge.MainActivity;

import java.util.ArrayList;

public final class DriveAction extends PathPreparer {
    /**
     * The drive status panel's "allow" action (ComposeUtils.showDriveStatus): asks again for the
     * USB permission, the same UsbDriveManager.askAgain reference MainScreenContent builds (F4).
     */
    public final Object callback;

    public DriveAction(UsbDriveManager manager, MainActivity activity, ArrayList drives, int mode) {
        super(manager, activity, drives, mode);
        this.callback = new v4(0, manager, UsbDriveManager.class, "askAgain", "askAgain()V", 0, 0, 7);
    }
}
