/*
 * Stands in for the system's side of UsbManager for the USB drive stand-in (UsbDriveStandIn):
 * Robolectric's ShadowUsbManager keeps the device list and the granted permissions; this adds
 * what the system's USB service and its permission dialog do. requestPermission answers as a user
 * tapping Allow: the permission is granted and the given PendingIntent is sent with
 * EXTRA_DEVICE and EXTRA_PERMISSION_GRANTED true (as on a device, the extras reach the app only
 * if the PendingIntent is mutable). openDevice on a stand-in drive gives a connection wired to
 * that drive, or null (as UsbManager does when the service refuses) if the device is not attached
 * or the app holds no permission for it. Registered through robolectric.properties (shadows=).
 */
package com.ralsafen.ntfsforge.usbdrive;

import android.app.PendingIntent;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.util.Log;

import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowUsbManager;

@Implements(UsbManager.class)
public class ShadowStandInUsbManager extends ShadowUsbManager {

    @Implementation
    protected void requestPermission(UsbDevice device, PendingIntent pendingIntent) {
        boolean listed = listedDevices().containsKey(device.getDeviceName());
        if (listed && !hasPermission(device)) {
            grantPermission(device); // the user taps Allow
        }
        Intent result = new Intent()
                .putExtra(UsbManager.EXTRA_DEVICE, device)
                .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, listed);
        try {
            pendingIntent.send(RuntimeEnvironment.getApplication(), 0, result);
        } catch (PendingIntent.CanceledException e) {
            Log.w("UsbDriveStandIn", "permission PendingIntent was cancelled", e);
        }
    }

    @Implementation
    protected UsbDeviceConnection openDevice(UsbDevice device) {
        UsbDriveStandIn standIn = UsbDriveStandIn.forDevice(device);
        if (standIn == null) {
            return super.openDevice(device);
        }
        if (!standIn.isAttached() || !hasPermission(device)) {
            Log.e("UsbManager", "exception in UsbManager.openDevice",
                    new SecurityException("User has not given " + RuntimeEnvironment.getApplication().getPackageName()
                            + " permission to access device " + device.getDeviceName()));
            return null;
        }
        UsbDeviceConnection connection = super.openDevice(device);
        Object shadow = Shadow.extract(connection);
        if (!(shadow instanceof ShadowStandInUsbDeviceConnection)) {
            throw new IllegalStateException("ShadowStandInUsbDeviceConnection is not registered as a shadow");
        }
        ((ShadowStandInUsbDeviceConnection) shadow).plugInto(standIn.drive());
        return connection;
    }

    /** The device list as UsbManager.getDeviceList() gives it. */
    Map<String, UsbDevice> listedDevices() {
        return getDeviceList();
    }
}
