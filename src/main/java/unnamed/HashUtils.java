/*
 * Hash steps of Kotlin data-class hashCode: each adds a field's hash to the running hash and
 * multiplies by the multiplier (31).
 */
package unnamed;

public final class HashUtils {
    private HashUtils() {
    }

    /** (hash + value's hash, 0 for null) * multiplier. */
    public static int mixObject(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** (hash + value) * multiplier. */
    public static int mixInt(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }
}
