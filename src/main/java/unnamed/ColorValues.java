/*
 * Packed Color helpers under the name SelectionColors uses: equality, the value-class hash seed
 * and the text form (over Bits).
 */
package unnamed;

public final class ColorValues {
    /** Hash seed of the packed color (value-class marker); unused beyond reading. */
    public static final int stable = 0;

    private ColorValues() {
    }

    public static boolean colorEquals(long a, long b) {
        return Bits.colorsEqual(a, b);
    }

    public static String toColorString(long color) {
        return Bits.format(color);
    }
}
