/*
 * Data-class helpers (as Kotlin compiles hashCode and toString) under the name some files use.
 */
package unnamed;

public final class DataClassHelper {
    private DataClassHelper() {
    }

    /** One hash step for an int field: (accumulated + value) * multiplier. */
    public static int hashStepInt(int value, int accumulated, int multiplier) {
        return (accumulated + value) * multiplier;
    }

    /** prefix + value + nextLabel, left open for the caller's further fields. */
    public static StringBuilder builderWithLong(long value, String prefix, String nextLabel) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(value);
        builder.append(nextLabel);
        return builder;
    }
}
