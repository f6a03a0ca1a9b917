/*
 * Width and height of a size packed into a long (two floats: width's bits in the upper 32, height's
 * in the lower 32), as MiscUtils.packSize builds it.
 */
package unnamed;

public final class PackedSize {
    private PackedSize() {
    }

    public static float width(long size) {
        return Float.intBitsToFloat((int) (size >>> 32));
    }

    public static float height(long size) {
        return Float.intBitsToFloat((int) size);
    }

    /** Size equality as Compose compares packed sizes: the same bits (H10). */
    public static boolean equalsPacked(long a, long b) {
        return a == b;
    }
}
