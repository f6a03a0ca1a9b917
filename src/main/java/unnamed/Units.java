/*
 * The sp extension: a whole number of scaled pixels as a packed TextUnit.
 */
package unnamed;

public final class Units {
    private Units() {
    }

    public static long sp(int value) {
        return TextStyleSpec.sp((float) value);
    }
}
