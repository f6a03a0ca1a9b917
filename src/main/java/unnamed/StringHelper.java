/*
 * Helpers of generated toString/hashCode bodies and small arithmetic: hashStepLong/Boolean fold a
 * value into a running hash ((acc + hash) * multiplier), finishWithLong closes a StringBuilder,
 * concat joins three parts, addSubtractDivide is (a + b - c) / d (a rounded-up division when
 * b = d and c = 1).
 */
package unnamed;

public final class StringHelper {
    private StringHelper() {
    }

    public static int hashStepLong(int accumulated, int multiplier, long value) {
        return (accumulated + Long.hashCode(value)) * multiplier;
    }

    public static int hashStepBoolean(int accumulated, int multiplier, boolean value) {
        return (accumulated + Boolean.hashCode(value)) * multiplier;
    }

    public static String finishWithLong(long value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }

    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static long addSubtractDivide(long a, long b, long c, long d) {
        return (a + b - c) / d;
    }
}
