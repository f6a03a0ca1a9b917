/*
 * Helpers for packed Offsets (x float bits high, y float bits low): equality as Compose's Offset
 * compares (the packed bits) and its text form.
 */
package unnamed;

public final class OffsetUtils {
    private OffsetUtils() {
    }

    public static boolean equalsPacked(long a, long b) {
        return a == b;
    }

    public static String format(long offset) {
        if (offset == 9205357640488583168L) {
            return "Offset.Unspecified";
        }
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) offset);
        return "Offset(" + round1(x) + ", " + round1(y) + ')';
    }

    private static String round1(float v) {
        return String.valueOf(Math.round(v * 10f) / 10f);
    }
}
