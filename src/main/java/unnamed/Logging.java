/*
 * Warnings the drive code logs and carries on from (a B-tree record that is present but empty,
 * for example), as opposed to Assertions, which fails.
 */
package unnamed;

import android.util.Log;

public final class Logging {
    private static final String TAG = "NtfsForge";

    private Logging() {
    }

    /** A debug line under tag, formatted from message with arg (String.format). */
    public static void debug(String tag, String message, Object arg) {
        String full = "TRuntime." + tag;
        if (Log.isLoggable(full, Log.DEBUG)) {
            Log.d(full, String.format(message, arg));
        }
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
