/*
 * A color packed into a long (the ColorCodec encoding), boxed as a value, with the static helpers
 * some files use on packed colors. The drive code also uses this name for a failed read: such a
 * value carries the error instead of a color.
 */
package unnamed;

public final class ColorValue implements SemanticValue {
    public static final long UNSPECIFIED = ColorCodec.UNSPECIFIED;
    public static final long unspecified = ColorCodec.UNSPECIFIED;

    public final long value;
    /** The error of a failed read, or null for a color. */
    public final Object error;

    public ColorValue(long value) {
        this.value = value;
        this.error = null;
    }

    public ColorValue(Object error) {
        this.value = ColorCodec.UNSPECIFIED;
        this.error = error;
    }

    public static float alpha(long color) {
        return ColorCodec.alpha(color);
    }

    public static long withAlpha(float alpha, long color) {
        return ColorCodec.copyWithAlpha(alpha, color);
    }

    public static boolean sameColor(long a, long b) {
        return a == b;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ColorValue)) {
            return false;
        }
        ColorValue other = (ColorValue) obj;
        return other.value == this.value && java.util.Objects.equals(other.error, this.error);
    }

    @Override
    public int hashCode() {
        return this.error != null ? this.error.hashCode() : Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return this.error != null ? String.valueOf(this.error) : ColorCodec.toString(this.value);
    }
}
