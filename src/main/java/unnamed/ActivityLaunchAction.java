/*
 * Wraps one call to StorageUtilsKt.renderPermissionPrompt as a two-argument action, holding the
 * activity, drive manager, item list, title, count and callback given at construction. invoke
 * casts its first argument to the composer type, unboxes the second as an Integer and returns the
 * shared ur2.a value.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;

public final class ActivityLaunchAction implements Action2 {
    public final int kind;
    public final Activity activity;
    public final UsbDriveManager target;
    public final ArrayList items;
    public final String title;
    public final int count;
    public final ActionCallback callback;

    /**
     * The last argument becomes kind; the one before it is not stored.
     */
    public ActivityLaunchAction(Activity activity, UsbDriveManager usbDriveManager, ArrayList arrayList, String str, int i, ActionCallback actionCallback, int i2, int i3) {
        this.kind = i3;
        this.activity = activity;
        this.target = usbDriveManager;
        this.items = arrayList;
        this.title = str;
        this.count = i;
        this.callback = actionCallback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        UsbDriveManager usbDriveManager = this.target;
        Activity activity = this.activity;
        ur2 unit = ur2.a;
        // Both branches make the same call, so every kind value renders the same prompt; a second
        // argument that is not an Integer throws ClassCastException at the unboxing.
        switch (i) {
            case 0:
                js0 composer = (js0) composerArg;
                ((Integer) changedArg).intValue();
                StorageUtilsKt.renderPermissionPrompt(activity, usbDriveManager, this.items, this.title, this.count, this.callback, composer, NumberUtils.toIndex(65));
                return unit;
            default:
                js0 composer2 = (js0) composerArg;
                ((Integer) changedArg).intValue();
                StorageUtilsKt.renderPermissionPrompt(activity, usbDriveManager, this.items, this.title, this.count, this.callback, composer2, NumberUtils.toIndex(65));
                return unit;
        }
    }
}
