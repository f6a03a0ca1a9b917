/*
 * Stands in for the kernel's usbfs under UsbDeviceConnection for the USB drive stand-in
 * (UsbDriveStandIn): a connection that ShadowStandInUsbManager.openDevice wired to a stand-in
 * drive passes claimInterface, releaseInterface, close, bulkTransfer (both forms) and
 * controlTransfer (both forms) on to that drive's BulkOnlyDrive, with UsbDeviceConnection's own
 * argument checks; transfers answer -1 once the connection is closed, before the interface is
 * claimed, or after the drive is pulled. Any other connection keeps Robolectric's
 * ShadowUsbDeviceConnection behaviour. Timeouts are not waited out: a transfer the drive would
 * not answer (a NAK) fails at once with -1. Registered through robolectric.properties (shadows=).
 */
package com.ralsafen.ntfsforge.usbdrive;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowUsbDeviceConnection;

@Implements(UsbDeviceConnection.class)
public class ShadowStandInUsbDeviceConnection extends ShadowUsbDeviceConnection {
    private BulkOnlyDrive drive;
    private boolean claimed;
    private boolean closed;

    void plugInto(BulkOnlyDrive drive) {
        this.drive = drive;
    }

    @Implementation
    protected boolean claimInterface(UsbInterface usbInterface, boolean force) {
        if (drive == null) {
            return super.claimInterface(usbInterface, force);
        }
        if (closed || !drive.isPlugged() || usbInterface.getId() != 0) {
            return false;
        }
        claimed = true;
        return true;
    }

    @Implementation
    protected boolean releaseInterface(UsbInterface usbInterface) {
        if (drive == null) {
            return super.releaseInterface(usbInterface);
        }
        if (closed || !claimed || usbInterface.getId() != 0) {
            return false;
        }
        claimed = false;
        return true;
    }

    @Implementation
    protected void close() {
        // A connection Robolectric made was never opened natively, so the real close() does
        // nothing; a stand-in connection stops answering.
        closed = true;
        claimed = false;
    }

    @Implementation
    protected int controlTransfer(int requestType, int request, int value, int index,
                                  byte[] buffer, int length, int timeout) {
        return controlTransfer(requestType, request, value, index, buffer, 0, length, timeout);
    }

    @Implementation
    protected int controlTransfer(int requestType, int request, int value, int index,
                                  byte[] buffer, int offset, int length, int timeout) {
        if (drive == null) {
            return super.controlTransfer(requestType, request, value, index, buffer, offset, length, timeout);
        }
        checkBounds(buffer, offset, length);
        return closed ? -1 : drive.control(requestType, request, value, index, buffer, offset, length);
    }

    @Implementation
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
        return bulkTransfer(endpoint, buffer, 0, length, timeout);
    }

    @Implementation
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int offset, int length, int timeout) {
        if (drive == null) {
            return super.bulkTransfer(endpoint, buffer, offset, length, timeout);
        }
        checkBounds(buffer, offset, length);
        if (closed || !claimed || buffer == null) {
            return -1;
        }
        return drive.bulk(endpoint.getAddress(), buffer, offset, length);
    }

    /** UsbDeviceConnection's own check on a transfer's buffer range. */
    private static void checkBounds(byte[] buffer, int offset, int length) {
        int bufferLength = buffer != null ? buffer.length : 0;
        if (length < 0 || offset < 0 || offset + length > bufferLength) {
            throw new IllegalArgumentException("Buffer start or length out of bounds.");
        }
    }
}
