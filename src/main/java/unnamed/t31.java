/*
 * String-building and hashing helpers the compiler folded string templates and data-class code
 * into, under their letter names: each concatenates its parts in the order the text reads.
 */
package unnamed;

public final class t31 {
    private t31() {
    }

    /** Hash step of a data class: (hash + value's hash) times multiplier. */
    public static int c(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static String formatLong(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String formatInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String surroundNumber(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String k(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String appendNumber(String prefix, long value) {
        return prefix + value;
    }

    public static String l(String prefix, int value) {
        return prefix + value;
    }

    public static String l(String prefix, long value) {
        return prefix + value;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String o(String first, String second) {
        return first + second;
    }

    public static String p(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /** A builder holding prefix, value and middle, for the caller to go on appending. */
    public static StringBuilder q(long value, String prefix, String middle) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(value);
        sb.append(middle);
        return sb;
    }
}
