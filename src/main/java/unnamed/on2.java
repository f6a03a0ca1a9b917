/*
 * A text range (Compose's TextRange: start in the high 32 bits of a long, end in the low 32) under
 * its letter name, boxed (field a) where a nullable range is held; the statics read a packed range:
 * f its start, e its end, d its length (|end - start|), c whether it is collapsed (start == end),
 * b whether two packed ranges are equal.
 */
package unnamed;

public final class on2 {
    public final long a;

    public on2(long packed) {
        this.a = packed;
    }

    public static boolean b(long first, long second) {
        return first == second;
    }

    public static boolean c(long range) {
        return f(range) == e(range);
    }

    public static int d(long range) {
        return Math.abs(e(range) - f(range));
    }

    public static int e(long range) {
        return (int) (range & 0xffffffffL);
    }

    public static int f(long range) {
        return (int) (range >> 32);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof on2 && ((on2) other).a == this.a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.a);
    }

    @Override
    public String toString() {
        return "TextRange(" + f(this.a) + ", " + e(this.a) + ")";
    }
}
