/*
 * Log lines of the NTFS record parsers: a warning with a ready message, or an error built from
 * text and number parts.
 */
package unnamed;

import android.util.Log;

public final class Logs {
    private static final String TAG = "Ntfs";

    private Logs() {
    }

    /** logWarning under the name the record builders call. */
    public static void warn(String message) {
        logWarning(message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

    public static void logError(String a0, long a1, String a2, long a3) {
        Log.e(TAG, a0 + a1 + a2 + a3);
    }

    /** Compose's throwIllegalStateException: always throws IllegalStateException with the message. */
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Compose's throwIllegalArgumentException: always throws IllegalArgumentException with the message. */
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Compose's throwIndexOutOfBoundsException: always throws IndexOutOfBoundsException with the message. */
    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
