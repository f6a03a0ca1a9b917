/*
 * TextUnit type comparison: the packed type parts (0x1_0000_0000 sp, 0x2_0000_0000 em) are equal.
 */
package unnamed;

public final class TextUnitTypes {
    private TextUnitTypes() {
    }

    public static boolean sameType(long type, long other) {
        return type == other;
    }
}
