/*
 * Static string templates of the drive code (Kotlin string templates compiled to concatenation),
 * the rounded-up division the ext geometry uses, and Android's file-size text.
 */
package unnamed;

import android.content.Context;

public final class Formatter {
    private Formatter() {
    }

    /** first + separator + second. */
    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    /** prefix followed by value. */
    public static String prefix(long value, String prefix) {
        return prefix + value;
    }

    public static String prefixed(long value, String prefix) {
        return prefix + value;
    }

    public static String describeFields(String first, long a, String second, long b, String third) {
        return first + a + second + b + third;
    }

    /** The text built so far, then value, then suffix. */
    public static String describeChecksum(long value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** (value + add - subtract) / divisor: with add = divisor and subtract = 1, value / divisor rounded up. */
    public static long ceilDiv(long value, long add, long subtract, long divisor) {
        return (value + add - subtract) / divisor;
    }

    /** A byte count as short text for the screen ("1.5 GB"). */
    public static String formatFileSize(Context context, long bytes) {
        return android.text.format.Formatter.formatFileSize(context, bytes);
    }
}
