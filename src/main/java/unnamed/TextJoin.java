/*
 * String templates UiUtils.kt builds under this name: text followed by a number.
 */
package unnamed;

public final class TextJoin {
    private TextJoin() {
    }

    public static String withNumber(String text, int number) {
        return text + number;
    }

    /** text followed by an int, as the formatters name their FAT copies ("FAT #1"). */
    public static String appendInt(String text, int number) {
        return text + number;
    }

    /** withNumber under the name the sector chunker uses. */
    public static String withInt(String text, int number) {
        return withNumber(text, number);
    }

    /** prefix, the long value, then suffix. */
    public static String wrapLong(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** wrapLong for a message that continues past suffix (CountMath.concatLong appends the rest). */
    public static String wrapLongPrefix(long value, String prefix, String suffix) {
        return wrapLong(value, prefix, suffix);
    }
}
