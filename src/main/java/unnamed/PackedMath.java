/*
 * Arithmetic on packed float pairs (an Offset: x in the high 32 bits, y in the low 32 bits).
 */
package unnamed;

public final class PackedMath {
    private PackedMath() {
    }

    /** Both halves multiplied by factor. */
    public static long scale(float factor, long packed) {
        float x = Float.intBitsToFloat((int) (packed >> 32)) * factor;
        float y = Float.intBitsToFloat((int) packed) * factor;
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }
}
