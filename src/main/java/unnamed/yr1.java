/*
 * Compose's Offset boxed under its letter name: a is the packed value (x float bits in the high
 * 32 bits, y in the low 32). e(a, b) adds two packed offsets.
 */
package unnamed;

public final class yr1 {
    public final long a;

    public yr1(long packed) {
        this.a = packed;
    }

    public static long pack(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float y(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xffffffffL));
    }

    /** Offset.plus: the sum of the two packed offsets. */
    public static long e(long first, long second) {
        return pack(x(first) + x(second), y(first) + y(second));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof yr1 && ((yr1) other).a == this.a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.a);
    }

    @Override
    public String toString() {
        return "Offset(" + x(this.a) + ", " + y(this.a) + ')';
    }
}
