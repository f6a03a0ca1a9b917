/*
 * A boxed Compose Size: width and height as float bits packed in one long, width in the high 32
 * bits. The packed pair of NaNs (0x7FC000007FC00000) means the size is not known yet.
 */
package unnamed;

public class SizeValue {
    public static final long UNSPECIFIED = 9205357640488583168L;

    public final long packed;
    public final long packedSize;

    public SizeValue(long packed) {
        this.packed = packed;
        this.packedSize = packed;
    }

    public static boolean isUnspecified(long packed) {
        return packed == UNSPECIFIED;
    }

    public static float width(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float height(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xffffffffL));
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof SizeValue && ((SizeValue) obj).packed == this.packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.packed);
    }

    @Override
    public String toString() {
        return isUnspecified(this.packed) ? "Size.Unspecified" : "Size(" + width(this.packed) + ", " + height(this.packed) + ")";
    }
}
