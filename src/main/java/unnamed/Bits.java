/*
 * A Compose color: the packed long (ColorCodec's encoding) boxed as a value, and the static
 * helpers some files use on packed colors. UNSPECIFIED (16) marks a color left to a default, 0 is
 * transparent black. The int constants are the class's stability marker (always 0), which
 * compiled hashCode methods read and ignore.
 */
package unnamed;

public class Bits {
    public static final long UNSPECIFIED = ColorCodec.UNSPECIFIED;
    public static final long unsetColor = UNSPECIFIED;
    public static final long placeholderColor = UNSPECIFIED;
    public static final long transparent = 0L;
    /** 0: as a color, transparent black; as an int, the stability marker. */
    public static final int baseValue = 0;
    public static final int zeroValue = 0;
    public static final int NONE = 0;
    public static final int STABLE = 0;
    public static final int stability = 0;
    public static final int hashSeed = 0;

    public final long value;

    public Bits(long value) {
        this.value = value;
    }

    /** The same color with its alpha replaced. */
    public static long withAlpha(float alpha, long color) {
        return ColorCodec.copyWithAlpha(alpha, color);
    }

    public static long scaleAlpha(float alpha, long color) {
        return withAlpha(alpha, color);
    }

    public static boolean same(long a, long b) {
        return a == b;
    }

    public static boolean colorEquals(long a, long b) {
        return same(a, b);
    }

    public static boolean colorsEqual(long a, long b) {
        return same(a, b);
    }

    public static boolean equal(long a, long b) {
        return same(a, b);
    }

    public static boolean equalsColor(long a, long b) {
        return same(a, b);
    }

    public static boolean isEqual(long a, long b) {
        return same(a, b);
    }

    public static String colorToString(long color) {
        return ColorCodec.toString(color);
    }

    public static String format(long color) {
        return colorToString(color);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Bits && ((Bits) obj).value == this.value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return colorToString(this.value);
    }
}
