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

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
