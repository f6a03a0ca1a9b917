/*
 * Static equality and comparison helpers (Kotlin Intrinsics outlines) under their callers' names,
 * a case-insensitive null-safe string match, the lateinit failure, and the FAT directory-entry
 * timestamp decoder.
 */
package unnamed;

import java.util.Calendar;

public class Equality {

    public static boolean areEqual(Object first, Object second) {
        return Objects2.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Objects2.areEqual(first, second);
    }

    public static boolean equalObjects(Object first, Object second) {
        return Objects2.areEqual(first, second);
    }

    public static boolean equalTo(Object first, Object second) {
        return Objects2.areEqual(first, second);
    }

    public static boolean isEqual(Object first, Object second) {
        return Objects2.areEqual(first, second);
    }

    public static boolean same(Object first, Object second) {
        return Objects2.areEqual(first, second);
    }

    public static boolean valuesEqual(Object first, Object second) {
        return Objects2.areEqual(first, second);
    }

    /** Kotlin String.equals(other, ignoreCase = true), null-safe. */
    public static boolean equalsIgnoreCase(String first, String second) {
        return first == null ? second == null : first.equalsIgnoreCase(second);
    }

    public static int compareInts(int first, int second) {
        return Integer.compare(first, second);
    }

    public static int compareLongs(long first, long second) {
        return Long.compare(first, second);
    }

    /** Kotlin's lateinit access before assignment. */
    public static RuntimeException requireValue(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }

    /**
     * A FAT timestamp in epoch milliseconds, read as local time: date bits 15-9 year since 1980,
     * 8-5 month, 4-0 day; time bits 15-11 hour, 10-5 minute, 4-0 seconds / 2; tenths counts 10 ms
     * units (0..199). A zero date gives 0.
     */
    public static long toTimestamp(int date, int time, byte tenths) {
        if (date == 0) {
            return 0L;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        int month = Math.max(1, Math.min(12, (date >> 5) & 15));
        int day = Math.max(1, date & 31);
        calendar.set(1980 + ((date >> 9) & 127), month - 1, day, (time >> 11) & 31, (time >> 5) & 63, (time & 31) * 2);
        return calendar.getTimeInMillis() + (tenths & 0xFF) * 10L;
    }

    /** The exFAT file entry set at offset, or null (see Objects2.parseFileEntry). */
    public static FileEntry readFileEntry(int offset, byte[] bytes) {
        return Objects2.parseFileEntry(offset, bytes);
    }

    /** currentCompositeKeyHash under the name DriveStatusPanel uses. */
    public static int compositeKeyHash(Composer composer) {
        return ComposeUtils.compositeKeyHash(composer);
    }

    /** The page accessibility actions of a node (NodeSemantics.addPageActions). */
    public static void addRangeSemantics(AccessibilityNodeHost host, HitTestResult node) {
        NodeSemantics.addPageActions(host, node);
    }
}
