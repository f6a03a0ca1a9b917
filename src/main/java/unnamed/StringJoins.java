/*
 * String templates (Kotlin's "$a$b" compiled to StringBuilder calls) under the names BitLocker
 * calls them by.
 */
package unnamed;

public final class StringJoins {
    private StringJoins() {
    }

    /** A builder holding prefix + value + middle, for the caller to append the rest. */
    public static StringBuilder builderWithLong(long value, String prefix, String middle) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(value);
        builder.append(middle);
        return builder;
    }

    /** prefix + value. */
    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    /** prefix + value + suffix. */
    public static String wrapInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
