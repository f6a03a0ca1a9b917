/*
 * The drive list's callbacks in one holder (ComposeScreens.driveListScreen bundles them and hands
 * them to each drive's card), in driveListScreen's order. The first, onRefresh, is what
 * MainScreenContent passes as onAskAgain (UsbDriveManager.askAgain: ask again for USB permission);
 * onOpenDrive is MainActivity.openInFiles (the drive's root id).
 */
package unnamed;

public final class DriveListCallbacks implements DriveHandler {
    public final zq0 onRefresh;
    public final kr0 onOpenDrive;
    public final or0 onDriveAction;
    public final kr0 onFormat;
    public final kr0 onEject;
    public final kr0 onConvert;
    public final kr0 onDetails;
    public final zq0 onUnlock;
    public final or0 onRootAction;
    public final kr0 onSelect;
    public final kr0 onRemove;
    /** onRefresh under the name the drive status panel's "Allow" reads (ComposeUtils.showDriveStatus). */
    public final Object callback;

    public DriveListCallbacks(zq0 onRefresh, kr0 onOpenDrive, or0 onDriveAction, kr0 onFormat, kr0 onEject, kr0 onConvert,
            kr0 onDetails, zq0 onUnlock, or0 onRootAction, kr0 onSelect, kr0 onRemove) {
        this.onRefresh = onRefresh;
        this.onOpenDrive = onOpenDrive;
        this.onDriveAction = onDriveAction;
        this.onFormat = onFormat;
        this.onEject = onEject;
        this.onConvert = onConvert;
        this.onDetails = onDetails;
        this.onUnlock = onUnlock;
        this.onRootAction = onRootAction;
        this.onSelect = onSelect;
        this.onRemove = onRemove;
        this.callback = onRefresh;
    }

    /** The "Allow" button of a drive waiting for (or refused) USB permission: asks again. */
    public final void askAgain() {
        this.onRefresh.invoke();
    }

    /** Opens the drive (its root id) in the Files app. */
    public final void openInFiles(String rootId) {
        this.onOpenDrive.invoke(rootId);
    }
}
