/*
 * ContextCompat under its letter name: e(context, permission) is checkSelfPermission
 * (PackageManager.PERMISSION_GRANTED 0 or PERMISSION_DENIED -1).
 */
package unnamed;

import android.content.Context;

public final class f11 {
    private f11() {
    }

    public static int e(Context context, String permission) {
        return ComposeScreens.checkSelfPermission(context, permission);
    }
}
