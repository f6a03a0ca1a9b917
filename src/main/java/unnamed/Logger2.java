/*
 * Static log and failure helpers for the NTFS record and boot-sector parsers and a few runtime
 * checks: the warn/report/log names log the text built from their arguments as a warning and
 * return (the parser then gives up with null); error and logSize throw the checked NtfsException
 * (passed through unchecked); the Kotlin require/check/error names throw IllegalArgumentException
 * or IllegalStateException.
 */
package unnamed;

public class Logger2 {

    static String text(Object message) {
        return String.valueOf(message);
    }

    static final String TAG = "Ntfs";

    /** A record or boot sector that does not parse: logged as a warning; the caller gives up. */
    public static void warn(Object message) {
        android.util.Log.w(TAG, text(message));
    }

    /** message + suffix, logged as a warning. */
    public static void warn(Object message, Object suffix) {
        warn(text(message) + suffix);
    }

    public static void reportFormatError(Object message) {
        warn(message);
    }

    public static void log(Object message) {
        warn(message);
    }

    /** message followed by a number, e.g. "record 5 says it is record " + 7. */
    public static void warnValue(Object message, long value) {
        warn(text(message) + value);
    }

    public static void warnRange(String prefix, int position, String middle, long length) {
        warn(prefix + position + middle + length);
    }

    /** A value no NTFS volume can have: throws NtfsException. */
    public static RuntimeException error(Object message) {
        throw Diagnostics.sneaky(new NtfsException(text(message)));
    }

    /** recordName + " of " + value + " bytes". */
    public static RuntimeException logSize(String name, String middle, long value, String suffix) {
        return error(name + middle + value + suffix);
    }

    public static RuntimeException illegalArgument(Object message) {
        throw new IllegalArgumentException(text(message));
    }

    public static RuntimeException raise(Object message) {
        return illegalArgument(message);
    }

    public static RuntimeException fatalMessage(Object message) {
        return illegalArgument(message);
    }

    public static RuntimeException reject(Object message) {
        return illegalArgument(message);
    }

    public static RuntimeException logMessage(Object message) {
        return illegalArgument(message);
    }

    /** "Handler '" + handler + "' is already registered with a dispatcher". */
    public static RuntimeException errorParts(String prefix, Object value, String suffix) {
        return illegalArgument(prefix + value + suffix);
    }

    public static RuntimeException illegalState(Object message) {
        throw new IllegalStateException(text(message));
    }

    public static RuntimeException fail(Object message) {
        return illegalState(message);
    }

    public static RuntimeException internalError(Object message) {
        return illegalState(message);
    }

    public static RuntimeException missingValue(Object message) {
        return illegalState(message);
    }

    /** An iterator asked past its end. */
    public static RuntimeException logUnexpected() {
        throw new java.util.NoSuchElementException();
    }

    public static RuntimeException unreachable() {
        throw new java.util.NoSuchElementException();
    }

    /** A class that cannot be instantiated: "Cannot create an instance of " + class. */
    public static RuntimeException logError(String prefix, Class cls, Throwable cause) {
        throw new RuntimeException(prefix + cls, cause);
    }
}
