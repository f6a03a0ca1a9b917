/*
 * A string template "prefix" + value.
 */
package unnamed;

public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(long value, String prefix) {
        return prefix + value;
    }
}
