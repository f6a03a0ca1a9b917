/*
 * An immutable rectangle in float pixels given by its left, top, right and bottom edges. Offsets
 * are packed longs: x's float bits in the high 32 bits, y's in the low 32 bits.
 */
package unnamed;

public class RectValue extends x32 {
    public static final RectValue EMPTY = new RectValue(0.0f, 0.0f, 0.0f, 0.0f);
    public static final RectValue DEFAULT = EMPTY;

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public RectValue(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static long packOffset(float x, float y) {
        return (((long) Float.floatToRawIntBits(x)) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public final float getWidth() {
        return this.right - this.left;
    }

    public final float getHeight() {
        return this.bottom - this.top;
    }

    /** True when the rectangle encloses no area. */
    public final boolean isEmpty() {
        return this.left >= this.right || this.top >= this.bottom;
    }

    /** The size (width, height) packed as float bits: width high, height low. */
    public final long packedSize() {
        return (long) Float.floatToRawIntBits(this.right - this.left) << 32
                | Float.floatToRawIntBits(this.bottom - this.top) & 0xFFFFFFFFL;
    }

    public final long packedTopLeft() {
        return packOffset(this.left, this.top);
    }

    /** The centre as a packed offset (x high, y low). */
    public final long center() {
        return packOffset((this.left + this.right) / 2.0f, (this.top + this.bottom) / 2.0f);
    }

    public final boolean contains(long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) offset);
        return x >= this.left && x < this.right && y >= this.top && y < this.bottom;
    }

    /** This rectangle moved by the packed offset. */
    public final RectValue translate(long offset) {
        float dx = Float.intBitsToFloat((int) (offset >> 32));
        float dy = Float.intBitsToFloat((int) offset);
        return new RectValue(this.left + dx, this.top + dy, this.right + dx, this.bottom + dy);
    }

    public final RectValue intersect(RectValue other) {
        return new RectValue(Math.max(this.left, other.left), Math.max(this.top, other.top),
                Math.min(this.right, other.right), Math.min(this.bottom, other.bottom));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RectValue)) {
            return false;
        }
        RectValue other = (RectValue) obj;
        return Float.compare(this.left, other.left) == 0 && Float.compare(this.top, other.top) == 0
                && Float.compare(this.right, other.right) == 0 && Float.compare(this.bottom, other.bottom) == 0;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(this.left) * 31 + Float.hashCode(this.top)) * 31 + Float.hashCode(this.right)) * 31
                + Float.hashCode(this.bottom);
    }

    @Override
    public String toString() {
        return "Rect.fromLTRB(" + this.left + ", " + this.top + ", " + this.right + ", " + this.bottom + ')';
    }
}
