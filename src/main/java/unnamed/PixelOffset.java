/*
 * An integer offset in pixels (Compose's IntOffset) boxed around its packed value: x in the high
 * 32 bits, y in the low 32.
 */
package unnamed;

public final class PixelOffset {
    public final long packedValue;

    public PixelOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    public int x() {
        return (int) (this.packedValue >> 32);
    }

    public int y() {
        return (int) this.packedValue;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PixelOffset && ((PixelOffset) other).packedValue == this.packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public String toString() {
        return "(" + x() + ", " + y() + ")";
    }
}
