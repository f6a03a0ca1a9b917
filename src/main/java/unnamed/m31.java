/*
 * R8-merged helpers under their letter name: c(start, end) packs a text range (start in the high
 * 32 bits, end in the low 32; both must be non-negative), i(value, message) is requireNotNull
 * (throws IllegalArgumentException with message for null, else returns value), a(offset, size)
 * is Rect(offset, size).
 */
package unnamed;

public final class m31 {
    private m31() {
    }

    public static long c(int start, int end) {
        if (start < 0 || end < 0) {
            throw new IllegalArgumentException("start and end cannot be negative. [start: " + start + ", end: " + end + "]");
        }
        return ((long) start << 32) | (end & 0xffffffffL);
    }

    public static <T> T i(T value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    /** Rect(offset, size): offset and size are packed floats (x or width high, y or height low). */
    public static x32 a(long offset, long size) {
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) offset);
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        return new x32(left, top, left + width, top + height);
    }
}
