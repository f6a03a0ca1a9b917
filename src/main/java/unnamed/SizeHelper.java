/*
 * Packed Size helpers (width's float bits high, height's low) for ShaderBrush: Size.Unspecified
 * is the pair of NaNs 0x7FC000007FC00000.
 */
package unnamed;

public final class SizeHelper {
    public static final long UNSPECIFIED = 9205357640488583168L;

    private SizeHelper() {
    }

    public static boolean sizeEquals(long first, long second) {
        return first == second;
    }

    public static boolean isUnspecified(long size) {
        return size == UNSPECIFIED;
    }
}
