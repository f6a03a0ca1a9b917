/*
 * The answer to the app's USB permission request for a device: granted or refused.
 */
package unnamed;

import android.hardware.usb.UsbDevice;

public final class PermissionEvent extends UsbEvent {
    public final boolean granted;

    public PermissionEvent(UsbDevice device, boolean granted) {
        super(device);
        this.granted = granted;
    }
}
