/*
 * The restart block of FinishWindowsContent.DriveStatusMessage (kind 1 of
 * FinishWindowsSectionUpdater) under the name that file gives it.
 */
package unnamed;

public final class DriveStatusMessageUpdater extends FinishWindowsSectionUpdater {
    public DriveStatusMessageUpdater(FinishWindowsState state, int changed, int kind) {
        super(state, changed, kind);
    }
}
