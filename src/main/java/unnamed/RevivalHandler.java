/*
 * The in-app review manager (Play Core's ReviewManager implementation): the app's package, the
 * review log tag, and the review service, present only when the Play Store app is installed.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class RevivalHandler {
    public static final AcknowledgeParams logger = new AcknowledgeParams("ReviewService");

    public final String appPackage;
    public final ReviewService service;

    public RevivalHandler(Context context) {
        this.appPackage = context.getPackageName();
        this.service = isPlayStoreInstalled(context) ? new ReviewService(context) : null;
    }

    private static boolean isPlayStoreInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
