/*
 * String templates of the NTFS index code: a name between two fixed texts, or a text followed by
 * a number.
 */
package unnamed;

public final class TextFormat {
    private TextFormat() {
    }

    public static String format(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    /** prefix followed by the value, e.g. "a small $I30 points at block 7". */
    public static String formatWithValue(long value, String prefix) {
        return prefix + value;
    }
}
