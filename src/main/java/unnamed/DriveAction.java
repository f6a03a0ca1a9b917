/*
 * The main screen's per-drive action under the name MainScreenContent builds it: a PathPreparer
 * (mode 0 releases the drive with the given key, any other mode rescans and mounts it again).
 */
package unnamed;

import com.ralsafen.ntfsforge.MainActivity;

import java.util.ArrayList;

public final class DriveAction extends PathPreparer {
    public DriveAction(UsbDriveManager manager, MainActivity activity, ArrayList drives, int mode) {
        super(manager, activity, drives, mode);
    }
}
