/*
 * One step of a data class hashCode over an int field: (acc + value) * multiplier.
 */
package unnamed;

public final class HashMixer {
    private HashMixer() {
    }

    public static int mixInt(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }
}
