/*
 * Helpers of generated toString and hashCode bodies: hashStep folds one int into a running hash
 * (Kotlin data classes: (acc + hash) * multiplier); startWith* begin a StringBuilder.
 */
package unnamed;

public final class BuilderHelper {
    private BuilderHelper() {
    }

    public static int hashStep(int value, int accumulated, int multiplier) {
        return (accumulated + Integer.hashCode(value)) * multiplier;
    }

    /** prefix + first + middle + second + suffix, left open for more appends. */
    public static StringBuilder startWithInts(String prefix, int first, String middle, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    /** prefix + value + suffix, left open for more appends. */
    public static StringBuilder startWithLong(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
