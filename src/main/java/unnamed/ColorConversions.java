/*
 * A packed Compose color as an ARGB int in sRGB (Color.toArgb).
 */
package unnamed;

public final class ColorConversions {
    private ColorConversions() {
    }

    public static int toArgb(long color) {
        long srgb = ColorCodec.convert(color, ColorSpaces.e);
        return (int) (srgb >>> 32);
    }
}
