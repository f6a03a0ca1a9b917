/*
 * Helpers of generated toString and hashCode bodies: wrap/withPrefix/appendFields build the text,
 * combineHash folds a boolean into a running hash ((acc + hash) * multiplier).
 */
package unnamed;

public final class Formatting {
    private Formatting() {
    }

    public static String wrap(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String withPrefix(long value, String prefix) {
        return prefix + value;
    }

    public static String appendFields(StringBuilder builder, String name, long value, String suffix) {
        return builder.append(name).append(value).append(suffix).toString();
    }

    public static int combineHash(int accumulated, int multiplier, boolean value) {
        return (accumulated + Boolean.hashCode(value)) * multiplier;
    }
}
