/*
 * Long arithmetic of the formatters' size planning: combine(a, b, c, d) = (a + b - c) / d, the
 * rounded-up quotient a / d when b is d and c is 1.
 */
package unnamed;

public final class LongMath {
    private LongMath() {
    }

    public static long combine(long value, long add, long subtract, long divisor) {
        return (value + add - subtract) / divisor;
    }
}
