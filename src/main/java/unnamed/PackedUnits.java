/*
 * A packed text unit (Compose's TextUnit): the unit type in bits 32..39 (0 unspecified,
 * 0x1_0000_0000 sp, 0x2_0000_0000 em) and the float value in the low 32 bits.
 */
package unnamed;

public final class PackedUnits {
    private PackedUnits() {
    }

    public static long typeOf(long packed) {
        return packed & 0xFF00000000L;
    }

    public static float unitValue(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
