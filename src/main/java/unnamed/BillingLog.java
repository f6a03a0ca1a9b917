/*
 * The billing client's log: warnings go to Android's log under the given tag.
 */
package unnamed;

import android.util.Log;

public final class BillingLog {
    private BillingLog() {
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
