/*
 * Helpers over Compose's packed Size (float width in the high 32 bits, height in the low):
 * equality of two packed sizes, and the text Compose gives a size.
 */
package unnamed;

import java.util.Locale;

public final class SizeUtils {
    /** The packed unspecified size (both halves NaN). */
    public static final long UNSPECIFIED = 0x7FC000007FC00000L;

    private SizeUtils() {
    }

    public static boolean equalsPacked(long a, long b) {
        return a == b;
    }

    public static String toStr(long size) {
        if (size == UNSPECIFIED) {
            return "Size.Unspecified";
        }
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        return "Size(" + String.format(Locale.ROOT, "%.1f", width) + ", " + String.format(Locale.ROOT, "%.1f", height) + ")";
    }
}
