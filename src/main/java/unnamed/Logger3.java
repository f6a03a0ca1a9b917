/*
 * Logging of conditions the runtime reports but carries on after: warn and reportError write to
 * the Android log under the "Compose" tag.
 */
package unnamed;

import android.util.Log;

public final class Logger3 {
    private static final String TAG = "Compose";

    private Logger3() {
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void reportError(String message) {
        Log.e(TAG, message);
    }
}
