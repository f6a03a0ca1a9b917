/*
 * Counting helpers of the formatters: a rounded-up division written as (value + addend - bias) /
 * divisor (the exFAT formatter passes the divisor and 1 to get a ceiling division), and a message
 * that ends with a long count.
 */
package unnamed;

public final class CountMath {
    private CountMath() {
    }

    /** (value + addend - bias) / divisor; with addend = divisor and bias = 1 it is ceil(value / divisor). */
    public static long divideUp(long value, long addend, long bias, long divisor) {
        return (value + addend - bias) / divisor;
    }

    /** prefix, then the count, then suffix. */
    public static String concatLong(long count, String suffix, String prefix) {
        return prefix + count + suffix;
    }
}
