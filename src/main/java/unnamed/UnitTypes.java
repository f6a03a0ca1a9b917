/*
 * Text unit types compared by their packed type bits (see PackedUnits).
 */
package unnamed;

public final class UnitTypes {
    private UnitTypes() {
    }

    public static boolean isSame(long type, long other) {
        return type == other;
    }
}
