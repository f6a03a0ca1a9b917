/*
 * String templates of the $I30 reader (Kotlin string interpolation as compiled): values wrapped
 * in fixed texts, or builders the caller goes on appending to.
 */
package unnamed;

public final class MessageText {
    private MessageText() {
    }

    /** first + a + second + b. */
    public static String intLongMessage(String first, int a, String second, long b) {
        return first + a + second + b;
    }

    /** first + a + second + b + third, left open for the caller. */
    public static StringBuilder intPairBuilder(String first, int a, String second, int b, String third) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(a);
        builder.append(second);
        builder.append(b);
        builder.append(third);
        return builder;
    }

    /** prefix + value + suffix, left open for the caller. */
    public static StringBuilder longBuilder(long value, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }

    /** first + text + second + value, left open for the caller. */
    public static StringBuilder quotedBuilder(String first, String text, String second, long value) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(text);
        builder.append(second);
        builder.append(value);
        return builder;
    }

    public static String wrapInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String wrapLong(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String wrap(long value, String prefix, String suffix) {
        return wrapLong(value, prefix, suffix);
    }
}
