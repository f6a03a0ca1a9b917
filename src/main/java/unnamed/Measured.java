/*
 * A size in dp (Compose's DpSize) boxed around its packed long: width's float bits high, height's
 * low. width/height unpack a packed value.
 */
package unnamed;

public final class Measured {
    public final long packedValue;

    public Measured(long packedValue) {
        this.packedValue = packedValue;
    }

    public static float width(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float height(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Measured && ((Measured) other).packedValue == this.packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public String toString() {
        return width(this.packedValue) + ".dp x " + height(this.packedValue) + ".dp";
    }
}
