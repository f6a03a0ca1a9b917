/*
 * String templates of the HFS+ reader, built on StringBuilders that callers may extend.
 */
package unnamed;

public final class TextBuilders {
    private TextBuilders() {
    }

    /** prefix, value, suffix in a builder. */
    public static StringBuilder between(long value, String prefix, String suffix) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb;
    }

    public static String joined(String prefix, long value) {
        return prefix + value;
    }

    public static String append(StringBuilder sb, String text, long value) {
        sb.append(text);
        sb.append(value);
        return sb.toString();
    }
}
