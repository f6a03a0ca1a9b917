/*
 * Holds an open Android USB connection, one interface and its in and out endpoints. It can clear a
 * halted endpoint with a standard control request.
 */
package unnamed;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

public final class UsbBulkChannel {
    public final UsbDeviceConnection connection;
    public final UsbInterface usbInterface;
    public final UsbEndpoint inEndpoint;
    public final UsbEndpoint outEndpoint;
    public final int packetSize;
    /** packetSize under the name the transport reads. */
    public final int maxPacketSize;

    public UsbBulkChannel(UsbDeviceConnection connection, UsbInterface usbInterface, UsbEndpoint inEndpoint, UsbEndpoint outEndpoint) {
        Integer maxPacket;
        this.connection = connection;
        this.usbInterface = usbInterface;
        this.inEndpoint = inEndpoint;
        this.outEndpoint = outEndpoint;

        // The packet size comes from the in endpoint alone; a value of zero or less falls back to
        // 512.
        maxPacket = inEndpoint.getMaxPacketSize();
        if (maxPacket <= 0) {
            maxPacket = null;
        }

        this.packetSize = maxPacket != null ? maxPacket : 512;
        this.maxPacketSize = this.packetSize;
    }

    public final boolean clearHalt(UsbEndpoint endpoint) {
        int USB_REQUEST_CLEAR_FEATURE = 0x01;
        int USB_REQUEST_RECIP_ENDPOINT = 0x02;
        int USB_DIR_OUT_STANDARD_TYPE = 0x00;
        int USB_ENDPOINT_HALT = 0x00;
        int timeout = 2000;

        // Request type 0x02 means host-to-device, standard and endpoint recipient. Request 1 with
        // value 0 is CLEAR_FEATURE ENDPOINT_HALT, aimed at the endpoint address in index, with no
        // data stage and a 2000 ms timeout.
        int requestType = USB_DIR_OUT_STANDARD_TYPE | USB_REQUEST_RECIP_ENDPOINT;
        int request = USB_REQUEST_CLEAR_FEATURE;
        int value = USB_ENDPOINT_HALT;
        int index = endpoint.getAddress();

        int res = connection.controlTransfer(
                requestType,
                request,
                value,
                index,
                null,
                0,
                timeout
        );

        if (res < 0) {
            endpoint.getAddress();
        }

        // controlTransfer signals failure with a negative result.
        return res >= 0;
    }
}
