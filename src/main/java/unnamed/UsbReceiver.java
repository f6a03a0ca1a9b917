/*
 * Broadcast receiver of the drive manager for USB devices being attached or detached and for the
 * answer to the app's USB permission request; each goes to the event handler. holder keeps the
 * Context it is registered with (first) and this receiver (second).
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;

public final class UsbReceiver extends BroadcastReceiver {
    public final VariantHolder holder;
    public final UsbEventHandler handler;

    public UsbReceiver(VariantHolder holder, UsbEventHandler handler) {
        this.holder = holder;
        this.handler = handler;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        UsbDevice device;
        if (Build.VERSION.SDK_INT >= 33) {
            device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE, UsbDevice.class);
        } else {
            device = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
        }
        switch (action) {
            case UsbManager.ACTION_USB_DEVICE_ATTACHED:
                this.handler.attach(device);
                break;
            case UsbManager.ACTION_USB_DEVICE_DETACHED:
                this.handler.detach(device);
                break;
            case UsbDriveManager.ACTION_USB_PERMISSION:
                this.handler.permissionResult(device, intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false));
                break;
            default:
                break;
        }
    }
}
