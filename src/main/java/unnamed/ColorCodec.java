/*
 * A color packed into a long, boxed as a value, and the static helpers on the packed form. The low
 * 6 bits hold the color space id. For sRGB (id 0) the high 32 bits are the ARGB int; for any other
 * space the red, green and blue components are half floats in bits 48, 32 and 16 and the alpha is
 * a 10-bit fraction in bits 6 to 15. Unspecified is the packed value 16.
 */
package unnamed;

public final class ColorCodec {
    public static final long UNSPECIFIED = 16L;
    public static final long Unspecified = UNSPECIFIED;
    /** Opaque black, the color used where none is given. */
    public static final long defaultColor = 0xFF000000L << 32;
    public static final int initMarker = 0;
    public static final int hashSeed = 0;

    private static final ColorSpace2[] SPACES = new ColorSpace2[64];

    public final long value;

    public ColorCodec(long value) {
        this.value = value;
    }

    /** Called by every color space as it is built, so that packed colors can name their space. */
    static void register(ColorSpace2 space) {
        if (space.id >= 0 && space.id < SPACES.length && SPACES[space.id] == null) {
            SPACES[space.id] = space;
        }
    }

    public static long fromArgb(int argb) {
        return ((long) argb) << 32;
    }

    public static int toArgb(long color) {
        if ((color & 63L) == 0) {
            return (int) (color >>> 32);
        }
        return (int) (convert(color, ColorSpaces.e) >>> 32);
    }

    private static int clampByte(float component) {
        return Math.max(0, Math.min(255, Math.round(component * 255.0f)));
    }

    public static int colorSpaceId(long color) {
        return (int) (color & 63L);
    }

    public static ColorSpace2 colorSpaceOf(long color) {
        ColorSpace2 space = SPACES[colorSpaceId(color)];
        if (space == null) {
            throw new IllegalStateException("No color space with id " + colorSpaceId(color));
        }
        return space;
    }

    public static float red(long color) {
        if ((color & 63L) == 0) {
            return ((color >>> 48) & 0xFF) / 255.0f;
        }
        return halfToFloat((short) ((color >>> 48) & 0xFFFF));
    }

    public static float green(long color) {
        if ((color & 63L) == 0) {
            return ((color >>> 40) & 0xFF) / 255.0f;
        }
        return halfToFloat((short) ((color >>> 32) & 0xFFFF));
    }

    public static float blue(long color) {
        if ((color & 63L) == 0) {
            return ((color >>> 32) & 0xFF) / 255.0f;
        }
        return halfToFloat((short) ((color >>> 16) & 0xFFFF));
    }

    public static float alpha(long color) {
        if ((color & 63L) == 0) {
            return ((color >>> 56) & 0xFF) / 255.0f;
        }
        return ((color >>> 6) & 0x3FF) / 1023.0f;
    }

    /** The same color with its alpha replaced. */
    public static long copyWithAlpha(float alpha, long color) {
        float a = Math.max(0.0f, Math.min(1.0f, alpha));
        if ((color & 63L) == 0) {
            long argb = ((long) Math.round(a * 255.0f) << 24) | ((color >>> 32) & 0xFFFFFFL);
            return argb << 32;
        }
        return (color & ~(0x3FFL << 6)) | (((long) Math.round(a * 1023.0f)) << 6);
    }

    /** The color expressed in the destination space. */
    public static long convert(long color, ColorSpace2 destination) {
        ColorSpace2 source = colorSpaceOf(color);
        if (source.equals(destination)) {
            return color;
        }
        return source.transformTo(red(color), green(color), blue(color), alpha(color), destination);
    }

    public static boolean same(long a, long b) {
        return a == b;
    }

    public static boolean sameColor(long a, long b) {
        return a == b;
    }

    public static boolean colorEquals(long a, long b) {
        return a == b;
    }

    public static boolean valuesEqual(long a, long b) {
        return a == b;
    }

    public static float halfToFloat(short half) {
        int bits = half & 0xFFFF;
        int sign = (bits & 0x8000) << 16;
        int exponent = (bits >>> 10) & 0x1F;
        int mantissa = bits & 0x3FF;
        if (exponent == 0) {
            float magnitude = mantissa / 16777216.0f;
            return sign != 0 ? -magnitude : magnitude;
        }
        if (exponent == 31) {
            return Float.intBitsToFloat(sign | 0x7F800000 | (mantissa << 13));
        }
        return Float.intBitsToFloat(sign | ((exponent + 112) << 23) | (mantissa << 13));
    }

    public static String toString(long color) {
        if (color == UNSPECIFIED) {
            return "Color.Unspecified";
        }
        return "Color(" + red(color) + ", " + green(color) + ", " + blue(color) + ", " + alpha(color) + ", id="
                + colorSpaceId(color) + ')';
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ColorCodec && ((ColorCodec) obj).value == this.value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return toString(this.value);
    }
}
