/*
 * Stands in for the two native calls behind UsbDevice.getDeviceId() and
 * UsbDevice.getDeviceName(int) (libusbhost's usb_device_get_unique_id_from_name and
 * usb_device_get_name_from_unique_id): the id of "/dev/bus/usb/BBB/DDD" is BBB * 1000 + DDD, so a
 * USB drive stand-in plugged in again gets a new id, as on a device. Without it Robolectric answers
 * 0 for every device. Registered through robolectric.properties (shadows=).
 */
package com.ralsafen.ntfsforge.usbdrive;

import android.hardware.usb.UsbDevice;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(UsbDevice.class)
public class ShadowStandInUsbDevice {
    private static final String PREFIX = "/dev/bus/usb/";

    @Implementation
    protected static int native_get_device_id(String name) {
        if (name == null || !name.startsWith(PREFIX)) {
            return 0;
        }
        String[] parts = name.substring(PREFIX.length()).split("/");
        try {
            return parts.length == 2 ? Integer.parseInt(parts[0]) * 1000 + Integer.parseInt(parts[1]) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Implementation
    protected static String native_get_device_name(int id) {
        return String.format("%s%03d/%03d", PREFIX, id / 1000, id % 1000);
    }
}
