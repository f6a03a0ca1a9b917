/*
 * String templates of the HFS+ reader that finish a builder or prefix a number.
 */
package unnamed;

public final class TextJoins {
    private TextJoins() {
    }

    public static String prefixed(long value, String prefix) {
        return prefix + value;
    }

    /** The builder's text, then value, then suffix. */
    public static String finishWith(long value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** The builder's text, then a, value and b. */
    public static String finishAll(StringBuilder sb, String a, long value, String b) {
        sb.append(a);
        sb.append(value);
        sb.append(b);
        return sb.toString();
    }
}
