/*
 * A USB broadcast the drive manager receives: the device it is about (null when the intent had
 * none).
 */
package unnamed;

import android.hardware.usb.UsbDevice;

public abstract class UsbEvent {
    public final UsbDevice device;

    protected UsbEvent(UsbDevice device) {
        this.device = device;
    }
}
