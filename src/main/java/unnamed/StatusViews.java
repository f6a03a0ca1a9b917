/*
 * A drive card's status panel under the name its restart block (ComposeLambda kind 13) calls:
 * ComposeUtils.showDriveStatus (chip and line for the status, speed segment, allow banner).
 */
package unnamed;

public final class StatusViews {
    private StatusViews() {
    }

    public static void panel(VolumeStatus status, DriveListCallbacks action, Composer composer, int changed) {
        ComposeUtils.showDriveStatus(status, action, composer, changed);
    }
}
