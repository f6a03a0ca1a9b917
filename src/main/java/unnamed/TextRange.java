/*
 * A text range (Compose's TextRange) boxed around its packed long: start in the high 32 bits, end
 * in the low 32 bits; start may exceed end (a reversed selection). The statics work on the packed
 * value itself. SelectionRange is the same under TextFieldValue's name.
 */
package unnamed;

public class TextRange {
    /** The packed empty range at 0. */
    public static final long ZERO = 0L;
    /** Hash seed of the packed value (Compose's value-class marker); unused beyond reading. */
    public static final int stable = 0;

    public final long packedValue;

    public TextRange(long packedValue) {
        this.packedValue = packedValue;
    }

    public static long pack(int start, int end) {
        if (start < 0 || end < 0) {
            throw new IllegalArgumentException("start and end cannot be negative. [start: " + start + ", end: " + end + "]");
        }
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }

    public static int start(long range) {
        return (int) (range >> 32);
    }

    public static int end(long range) {
        return (int) range;
    }

    public static int min(long range) {
        return Math.min(start(range), end(range));
    }

    public static int max(long range) {
        return Math.max(start(range), end(range));
    }

    public static boolean isSame(long a, long b) {
        return a == b;
    }

    public static boolean rangeEquals(long a, long b) {
        return a == b;
    }

    public static String rangeToString(long range) {
        return "TextRange(" + start(range) + ", " + end(range) + ')';
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextRange && ((TextRange) other).packedValue == this.packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public String toString() {
        return rangeToString(this.packedValue);
    }
}
