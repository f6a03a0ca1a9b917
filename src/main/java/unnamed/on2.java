/*
 * A text range (Compose's TextRange: start in the high 32 bits of a long, end in the low 32) under
 * its letter name, boxed (field a) where a nullable range is held; the statics read a packed range:
 * f its start, e its end, d its length (|end - start|), c whether it is collapsed (start == end),
 * b whether two packed ranges are equal. It is H10's TextRange (packedValue) under its letter name.
 */
package unnamed;

public final class on2 extends TextRange {
    public final long a;

    public on2(long packed) {
        super(packed);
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
        return TextRange.end(range);
    }

    public static int f(long range) {
        return TextRange.start(range);
    }
}
