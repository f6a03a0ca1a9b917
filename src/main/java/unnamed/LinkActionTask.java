/*
 * Callback whose call() runs one action chosen by kind: open an app package, open a fixed web
 * page, run LinkHelper.open, or, for any kind outside 0 to 7, start WriteSessionService in the
 * foreground. The start path returns a Boolean saying whether startForegroundService went through;
 * every other path returns VoidResult.INSTANCE. Context and kind are fixed at construction, so an
 * instance repeats the same action on every call.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.util.Log;

import com.ralsafen.ntfsforge.drive.WriteSessionService;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public final class LinkActionTask
implements ActionCallback {
    /**
     * Picks the branch in call(): 0 falls through to LinkHelper.open, 1 to 7 open packages or
     * pages, and any other value starts the write session.
     */
    public final int kind;
    public final Context context;

    public LinkActionTask(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object call() {
        int n = this.kind;
        Context context = this.context;
        switch (n) {
            default: {
                NotificationHelper helper = WriteSessionService.notificationHelper;
                context.getClass();
                // Stays false on the early permission return and when the start throws, so the
                // caller gets false in both cases.
                boolean started = false;
                // from API 34 a start needs a granted USB device or the CHANGE_NETWORK_STATE permission
                if (Build.VERSION.SDK_INT >= 34) {
                    UsbManager usbManager = context.getSystemService(UsbManager.class);
                    int permission = context.checkSelfPermission("android.permission.CHANGE_NETWORK_STATE");
                    // Set by the first attached USB device this app already holds permission for;
                    // a missing UsbManager, a null device map or no devices leaves it false.
                    boolean hasUsbGrant = false;
                    if (usbManager != null) {
                        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
                        if (deviceList != null) {
                            Collection<UsbDevice> devices = deviceList.values();
                            if (devices != null && !devices.isEmpty()) {
                                Iterator<UsbDevice> iterator = devices.iterator();
                                while (iterator.hasNext()) {
                                    if (usbManager.hasPermission(iterator.next())) {
                                        hasUsbGrant = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // The start is refused only when both checks fail: no granted device, and
                    // CHANGE_NETWORK_STATE not granted (checkSelfPermission returns 0 when
                    // granted).
                    if (!hasUsbGrant && permission != 0) {
                        Log.w("WriteSession", "no USB grant to run under");
                        return started;
                    }
                }
                // The flag is raised under WriteSessionService.lock before the start and cleared
                // under the same lock if startForegroundService throws IllegalStateException, so
                // it stays true only for a start that was not rejected.
                synchronized (WriteSessionService.lock) {
                    WriteSessionService.startRequested = true;
                }
                try {
                    context.startForegroundService(new Intent(context, WriteSessionService.class));
                    started = true;
                } catch (IllegalStateException e) {
                    Log.w("WriteSession", "could not start: " + e.getMessage());
                    synchronized (WriteSessionService.lock) {
                        WriteSessionService.startRequested = false;
                    }
                }
                return started;
            }
            case 7: {
                String sourceTag = LinkHelper.SOURCE_TAG;
                context.getClass();
                SiblingApp appEntry = UnerasedConstants.UNERASED_APP;
                appEntry.getClass();
                // Opens the package of UnerasedConstants.UNERASED_APP, tagged with
                // LinkHelper.SOURCE_TAG like case 6.
                LinkHelper.openPackage(context, appEntry.packageName, LinkHelper.SOURCE_TAG);
                return VoidResult.INSTANCE;
            }
            case 6: {
                String sourceTag = LinkHelper.SOURCE_TAG;
                context.getClass();
                LinkHelper.openPackage(context, "com.examplevendor.companionapp", LinkHelper.SOURCE_TAG);
                return VoidResult.INSTANCE;
            }
            case 5: {
                LinkHelper.openUrl(context, "https://product.vendor.example/");
                return VoidResult.INSTANCE;
            }
            case 4: {
                LinkHelper.openUrl(context, "https://product.vendor.example/terms/");
                return VoidResult.INSTANCE;
            }
            case 3: {
                LinkHelper.openUrl(context, "https://product.vendor.example/privacy/");
                return VoidResult.INSTANCE;
            }
            case 2: {
                LinkHelper.openUrl(context, "https://vendor.example/");
                return VoidResult.INSTANCE;
            }
            case 1: {
                String sourceTag = LinkHelper.SOURCE_TAG;
                context.getClass();
                // Unlike cases 6 and 7, this package is opened with a null tag.
                LinkHelper.openPackage(context, "com.examplevendor.mainapp", null);
                return VoidResult.INSTANCE;
            }
            // Kind 0 leaves the switch and reaches the shared LinkHelper.open call below.
            case 0: 
        }
        LinkHelper.open(context);
        return VoidResult.INSTANCE;
    }
}
