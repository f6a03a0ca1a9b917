/*
 * A USB device was detached (USB_DEVICE_DETACHED).
 */
package unnamed;

import android.hardware.usb.UsbDevice;

public final class DetachEvent extends UsbEvent {
    public DetachEvent(UsbDevice device) {
        super(device);
    }
}
