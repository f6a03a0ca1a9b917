/*
 * Turns the USB broadcasts the drive manager's receiver gets into drive-cache refreshes, each run
 * through post (the manager's executor, in order with its other work). An attached device starts
 * an interactive refresh, which asks for permission when the app has none; a detached device and a
 * permission answer start a plain refresh: a vanished drive is dropped, a granted one is opened and
 * a refused one stays waiting for the user's "Allow".
 */
package unnamed;

import android.hardware.usb.UsbDevice;

public final class UsbEventHandler {
    public final DispatchTask post;
    public final VolumeCache driveSource;
    public final EmojiCache usbHelper;
    public final int kind;

    public UsbEventHandler(DispatchTask post, VolumeCache driveSource, EmojiCache usbHelper, int kind) {
        this.post = post;
        this.driveSource = driveSource;
        this.usbHelper = usbHelper;
        this.kind = kind;
    }

    public final void attach(UsbDevice device) {
        this.refresh(0);
    }

    public final void detach(UsbDevice device) {
        this.refresh(4);
    }

    public final void permissionResult(UsbDevice device, boolean granted) {
        this.refresh(4);
    }

    /** Queues the manager's refresh action of the given kind (see StateAction). */
    private void refresh(int action) {
        UsbDriveManager manager = (UsbDriveManager) this.post.target;
        this.post.handle(new StateAction(manager, action));
    }
}
