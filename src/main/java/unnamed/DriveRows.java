/*
 * The drive card's row composables under their letter names (ChecksumUtils holds them, in this order).
 */
package unnamed;

import java.util.List;

public final class DriveRows {
    private DriveRows() {
    }

    public static void a(ElementBundle[] chipSpecs, js0 composer, int changed) {
        ChecksumUtils.renderChips(chipSpecs, composer, changed);
    }

    public static void c(boolean expanded, js0 composer, int changed) {
        ChecksumUtils.renderShowDetailsButton(expanded, composer, changed);
    }

    /** The locked-drive card; every DriveCallbacks is the drive list's DriveListCallbacks, a DriveHandler. */
    public static void g(FinishWindowsState volume, DriveCallbacks callbacks, js0 composer, int changed) {
        ChecksumUtils.renderLockedDrive(volume, (DriveHandler) callbacks, composer, changed);
    }

    public static void h(int textRes, boolean muted, js0 composer, int changed, int defaultMask) {
        ChecksumUtils.renderStatusText(textRes, muted, composer, changed, defaultMask);
    }

    public static void i(List entries, kr0 onUnlock, js0 composer, int changed) {
        ChecksumUtils.renderPartitionEntries(entries, onUnlock, composer, changed);
    }

    public static void j(DirtyFlag flag, boolean fromMac, js0 composer, int changed) {
        ChecksumUtils.renderUncleanState(flag, fromMac, composer, changed);
    }
}
