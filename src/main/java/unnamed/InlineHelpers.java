/*
 * String template helpers: concat(value, prefix, suffix) is prefix + value + suffix.
 */
package unnamed;

public final class InlineHelpers {
    private InlineHelpers() {
    }

    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String concat(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
