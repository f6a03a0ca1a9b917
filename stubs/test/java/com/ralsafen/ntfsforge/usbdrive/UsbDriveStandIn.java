/*
 * Stands in for a USB flash drive plugged into the phone's USB port, for tests and the launcher
 * under Robolectric (no machine here has one). attach(context, image) plugs in a USB
 * mass-storage device whose medium is the disk image file: the device appears in
 * UsbManager.getDeviceList() with its permission not granted, and the system's
 * ACTION_USB_DEVICE_ATTACHED broadcast (with EXTRA_DEVICE) goes out; detach() pulls it: the
 * device leaves the list, its permission lapses, open connections fail and
 * ACTION_USB_DEVICE_DETACHED goes out. The descriptors are those of a plain flash drive: device
 * class 0, one configuration, interface 0 of class 8 (mass storage), subclass 6 (SCSI transparent
 * command set), protocol 0x50 (bulk-only transport), a bulk IN endpoint 0x81 and a bulk OUT
 * endpoint 0x02 of 512-byte packets. What the drive answers on those endpoints is BulkOnlyDrive;
 * the system's side (permission dialog, openDevice, the connection) is in the Shadow* classes
 * here, which robolectric.properties registers.
 */
package com.ralsafen.ntfsforge.usbdrive;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.robolectric.shadow.api.Shadow;

public final class UsbDriveStandIn {
    public static final int VENDOR_ID = 0xF055;   // arbitrary ids, no real vendor's
    public static final int PRODUCT_ID = 0x0001;
    public static final String MANUFACTURER = "Stand-in";
    public static final String PRODUCT = "USB Drive";
    public static final String SERIAL = "STANDIN0001";

    /** Attached stand-ins by device name, as the shadows look them up. */
    private static final Map<String, UsbDriveStandIn> attached = new HashMap<>();
    /** Device numbers on bus 1; 1 is the root hub, and each plug-in gets the next number. */
    private static int nextDeviceNumber = 2;

    private final Context context;
    private final UsbDevice device;
    private final BulkOnlyDrive drive;
    private final File image;

    private UsbDriveStandIn(Context context, UsbDevice device, BulkOnlyDrive drive, File image) {
        this.context = context;
        this.device = device;
        this.drive = drive;
        this.image = image;
    }

    /** Plugs in a drive holding {@code image}; writable if the file is. */
    public static UsbDriveStandIn attach(Context context, File image) throws IOException {
        return attach(context, image, !image.canWrite());
    }

    /** Plugs in a drive holding {@code image}; a write-protected one refuses every write. */
    public static synchronized UsbDriveStandIn attach(Context context, File image, boolean writeProtected)
            throws IOException {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        ShadowStandInUsbManager usb = usbShadow(app);
        forgetUnlisted(usb);
        long blocks = image.length() / BulkOnlyDrive.SECTOR;
        if (blocks < 1) {
            throw new IOException("disk image smaller than one 512-byte sector: " + image);
        }
        RandomAccessFile file = new RandomAccessFile(image, writeProtected ? "r" : "rw");
        BulkOnlyDrive drive = new BulkOnlyDrive(file, blocks, writeProtected,
                MANUFACTURER, PRODUCT, "1.00", SERIAL);

        String name = String.format("/dev/bus/usb/001/%03d", nextDeviceNumber++);
        UsbEndpoint in = new UsbEndpoint(BulkOnlyDrive.IN_ENDPOINT, 2, BulkOnlyDrive.MAX_PACKET, 0);
        UsbEndpoint out = new UsbEndpoint(BulkOnlyDrive.OUT_ENDPOINT, 2, BulkOnlyDrive.MAX_PACKET, 0);
        UsbInterface massStorage = new UsbInterface(0, 0, null, 8, 6, 0x50);
        massStorage.setEndpoints(new Parcelable[]{in, out});
        UsbConfiguration configuration = new UsbConfiguration(1, null, 0x80, 100);
        configuration.setInterfaces(new Parcelable[]{massStorage});
        UsbDevice device = new UsbDevice.Builder(name, VENDOR_ID, PRODUCT_ID, 0, 0, 0,
                MANUFACTURER, PRODUCT, "1.00", new UsbConfiguration[]{configuration}, SERIAL,
                false, false, false, false, false)
                .build(new SerialReader(SERIAL));

        UsbDriveStandIn standIn = new UsbDriveStandIn(app, device, drive, image);
        attached.put(name, standIn);
        usb.addOrUpdateUsbDevice(device, false);
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED)
                .putExtra(UsbManager.EXTRA_DEVICE, device));
        return standIn;
    }

    /** Pulls the drive out. */
    public void detach() {
        synchronized (UsbDriveStandIn.class) {
            if (attached.remove(device.getDeviceName()) != this) {
                return;
            }
            drive.unplug();
            usbShadow(context).removeUsbDevice(device);
        }
        context.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED)
                .putExtra(UsbManager.EXTRA_DEVICE, device));
    }

    public UsbDevice device() {
        return device;
    }

    public File image() {
        return image;
    }

    public boolean isAttached() {
        return drive.isPlugged();
    }

    /** The attached stand-in behind {@code device}, or null. */
    static synchronized UsbDriveStandIn forDevice(UsbDevice device) {
        return device == null ? null : attached.get(device.getDeviceName());
    }

    BulkOnlyDrive drive() {
        return drive;
    }

    private static ShadowStandInUsbManager usbShadow(Context context) {
        Object shadow = Shadow.extract(context.getSystemService(UsbManager.class));
        if (!(shadow instanceof ShadowStandInUsbManager)) {
            throw new IllegalStateException("the USB drive stand-in needs its shadows registered"
                    + " (robolectric.properties: shadows=...ShadowStandInUsbManager,...)");
        }
        return (ShadowStandInUsbManager) shadow;
    }

    /** Drops stand-ins that Robolectric's reset between tests took off the device list. */
    private static void forgetUnlisted(ShadowStandInUsbManager usb) {
        Map<String, UsbDevice> listed = usb.listedDevices();
        for (Iterator<Map.Entry<String, UsbDriveStandIn>> it = attached.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, UsbDriveStandIn> entry = it.next();
            if (!listed.containsKey(entry.getKey())) {
                entry.getValue().drive.unplug();
                it.remove();
            }
        }
    }

    /** What the system's USB service answers for getSerialNumber(). */
    private static final class SerialReader extends IUsbSerialReader.Stub {
        private final String serial;

        SerialReader(String serial) {
            this.serial = serial;
        }

        @Override
        public String getSerial(String packageName) {
            return serial;
        }
    }
}
