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

    /** colorEquals under the name the accessibility text builder calls. */
    public static boolean equal(long a, long b) {
        return colorEquals(a, b);
    }

    public static boolean colorEquals(long a, long b) {
        return Bits.colorsEqual(a, b);
    }

    public static String toColorString(long color) {
        return Bits.format(color);
    }
}
