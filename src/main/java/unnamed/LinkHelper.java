/*
 * Opens links outside the app for LinkActionTask: web pages, other apps (launched when installed,
 * else their store page, with this app named as the referrer) and this app's own store page.
 * Every start is a new task; a device with nothing to handle the link just logs it.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public final class LinkHelper {
    /** Referrer source this app puts on store links it opens. */
    public static final String SOURCE_TAG = "ntfsforge";

    private LinkHelper() {
    }

    /** Opens url in whatever handles it (normally the browser). */
    public static void openUrl(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Launches packageName when it is installed; otherwise opens its store page, with
     * sourceTag as the install referrer when given.
     */
    public static void openPackage(Context context, String packageName, String sourceTag) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null && start(context, launch)) {
            return;
        }
        openStore(context, packageName, sourceTag);
    }

    /** Opens this app's own store page. */
    public static void open(Context context) {
        openStore(context, context.getPackageName(), null);
    }

    public static void openStore(Context context, String packageName, String sourceTag) {
        String query = "details?id=" + packageName;
        if (sourceTag != null) {
            query += "&referrer=" + Uri.encode("utm_source=" + sourceTag);
        }
        if (!start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + query)))) {
            openUrl(context, "https://play.google.com/store/apps/" + query);
        }
    }

    private static boolean start(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Log.w("LinkHelper", "nothing handles " + intent.getData());
            return false;
        }
    }
}
