/*
 * Two floats packed in a long (high and low 32 bits); BASE is the shift of the high half.
 */
package unnamed;

public final class PackedFloat {
    public static final int BASE = 32;

    private PackedFloat() {
    }

    public static long pack(float high, float low) {
        return ((long) Float.floatToRawIntBits(high) << BASE) | (Float.floatToRawIntBits(low) & 0xFFFFFFFFL);
    }
}
