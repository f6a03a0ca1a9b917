/*
 * Added by the activity before its content is set: once the activity's context is available it
 * queues an interactive drive refresh on the drive manager, so a drive that launched the app (or
 * was attached while it was away) is picked up and asked permission for.
 */
package unnamed;

import android.content.Context;

public final class DriveContextListener implements ContextHelper.Listener {
    public final UsbDriveManager manager;

    public DriveContextListener(UsbDriveManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onContextAvailable(Context context) {
        UsbDriveManager manager = this.manager;
        manager.runOnExecutor(new StateAction(manager, 0));
    }
}
