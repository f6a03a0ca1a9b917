/*
 * A USB device was attached (USB_DEVICE_ATTACHED).
 */
package unnamed;

import android.hardware.usb.UsbDevice;

public final class AttachEvent extends UsbEvent {
    public AttachEvent(UsbDevice device) {
        super(device);
    }
}
