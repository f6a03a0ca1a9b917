/*
 * Data-class and string-template helpers (as Kotlin compiles them) under the name some files use:
 * the hash step for an int field, the start of a toString, and string concatenation.
 */
package unnamed;

public final class TextHelpers {
    private TextHelpers() {
    }

    /** One data-class hash step: (accumulated + value) * multiplier. */
    public static int mixInt(int value, int accumulated, int multiplier) {
        return (accumulated + value) * multiplier;
    }

    /** prefix + value + nextLabel, left open for the caller's further fields. */
    public static StringBuilder startDescription(long value, String prefix, String nextLabel) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(value);
        builder.append(nextLabel);
        return builder;
    }

    /** The parts one after the other. */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
