/*
 * TextUnit.Unspecified (the packed NaN of no type) and packed-unit equality.
 */
package unnamed;

public final class UnsetValues {
    public static final long UNSPECIFIED = TextStyleSpec.UNSPECIFIED_UNIT;

    private UnsetValues() {
    }

    public static boolean same(long unit, long other) {
        return unit == other;
    }
}
