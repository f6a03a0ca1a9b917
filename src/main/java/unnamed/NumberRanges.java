/*
 * Kotlin coerceIn over numbers: the value clamped to [minimum, maximum].
 */
package unnamed;

/**
 * Clamps a long or an int into the inclusive range [minimum, maximum], with the same steps for
 * both widths; a range whose minimum is above its maximum throws IllegalArgumentException.
 */
public final class NumberRanges {
    private NumberRanges() {
    }

    public static long coerceIn(long value, long minimum, long maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + ".");
        }
        // With value 15 in [0, 10], 15 is not below 0, so min(15, 10) gives 10; with -3 the result
        // is 0.
        return value < minimum ? minimum : Math.min(value, maximum);
    }

    public static int coerceIn(int value, int minimum, int maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + ".");
        }
        return value < minimum ? minimum : Math.min(value, maximum);
    }
}
