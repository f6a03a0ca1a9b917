/*
 * String templates of the exFAT editor (Kotlin string interpolation as compiled).
 */
package unnamed;

public final class Strings2 {
    private Strings2() {
    }

    /** prefix + a + middle + b. */
    public static String concat(String prefix, int a, String middle, long b) {
        return prefix + a + middle + b;
    }

    /** prefix + value + next, left open for the caller. */
    public static StringBuilder builder(long value, String prefix, String next) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(value);
        builder.append(next);
        return builder;
    }
}
