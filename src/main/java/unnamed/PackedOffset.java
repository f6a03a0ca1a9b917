/*
 * A boxed Offset (Compose's Offset value class): packed holds x's float bits in the high 32 bits
 * and y's in the low 32. The statics work on packed offsets directly.
 */
package unnamed;

public final class PackedOffset {
    public final long packed;

    public PackedOffset(long packed) {
        this.packed = packed;
    }

    public static float x(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    public static float y(long offset) {
        return Float.intBitsToFloat((int) (offset & 0xffffffffL));
    }

    public static long of(float x, float y) {
        return ((long) Float.floatToRawIntBits(x)) << 32 | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    /** Componentwise sum of two packed offsets. */
    public static long plus(long first, long second) {
        return of(x(first) + x(second), y(first) + y(second));
    }

    /** Componentwise difference first - second of two packed offsets. */
    public static long minus(long first, long second) {
        return of(x(first) - x(second), y(first) - y(second));
    }

    /**
     * Offset.copy with Kotlin's default mask: bit 1 keeps x (the value given is then y), bit 2
     * keeps y (the value given is then x).
     */
    public static long copy(long offset, float value, int mask) {
        if ((mask & 1) != 0) {
            return of(x(offset), value);
        }
        return of(value, y(offset));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PackedOffset && ((PackedOffset) other).packed == this.packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.packed);
    }

    @Override
    public String toString() {
        return "Offset(" + x(this.packed) + ", " + y(this.packed) + ")";
    }
}
