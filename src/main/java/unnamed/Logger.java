/*
 * A logcat logger with a fixed tag (Play Core's: new Logger("PhoneskyVerificationUtils", 2) logs
 * from priority 2, VERBOSE, up), plus the static error/invalid reports the HFS+ commit writes
 * when it stops early.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

public final class Logger {
    static final String DEFAULT_TAG = "NtfsForge";

    public final String tag;
    public final int minPriority;

    public Logger(String tag, int minPriority) {
        this.tag = tag;
        this.minPriority = minPriority;
    }

    public Logger(String tag) {
        this(tag, Log.INFO);
    }

    private static String format(String message, Object... args) {
        return args == null || args.length == 0 ? message : String.format(Locale.US, message, args);
    }

    /** Logs message (a format string when args are given) at INFO. */
    public void log(String message, Object... args) {
        if (Log.INFO >= this.minPriority) {
            Log.i(this.tag, format(message, args));
        }
    }

    public void debug(String message, Object... args) {
        if (Log.DEBUG >= this.minPriority) {
            Log.d(this.tag, format(message, args));
        }
    }

    public void warn(String message, Object... args) {
        if (Log.WARN >= this.minPriority) {
            Log.w(this.tag, format(message, args));
        }
    }

    public void err(Throwable error, String message, Object... args) {
        if (Log.ERROR >= this.minPriority) {
            Log.e(this.tag, format(message, args), error);
        }
    }

    /** Reports a state that stops an operation (logged as an error). */
    public static void error(String message) {
        Log.e(DEFAULT_TAG, message);
    }

    /** Reports an invalid value that stops an operation (logged as a warning). */
    public static void invalid(String message) {
        Log.w(DEFAULT_TAG, "invalid " + message);
    }
}
