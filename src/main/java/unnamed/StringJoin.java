/*
 * String templates of the GPT formatter's messages.
 */
package unnamed;

public final class StringJoin {
    private StringJoin() {
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    /** Appends value and suffix to builder and returns the text. */
    public static String finishWithLong(long value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
