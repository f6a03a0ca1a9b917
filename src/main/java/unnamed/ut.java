/*
 * Color conversion helpers under their letter name: a(x, y, z) is the opaque sRGB ARGB int of a
 * CIE XYZ colour (D65, Y of white = 100), gamma-encoded and clamped to 0..255 per channel
 * (ColorUtils.XYZToColor).
 */
package unnamed;

public final class ut {
    private ut() {
    }

    public static int a(float x, float y, float z) {
        double xs = x / 100.0;
        double ys = y / 100.0;
        double zs = z / 100.0;
        double r = 3.2406 * xs - 1.5372 * ys - 0.4986 * zs;
        double g = -0.9689 * xs + 1.8758 * ys + 0.0415 * zs;
        double b = 0.0557 * xs - 0.2040 * ys + 1.0570 * zs;
        return 0xFF000000 | channel(r) << 16 | channel(g) << 8 | channel(b);
    }

    private static int channel(double linear) {
        double encoded = linear > 0.0031308 ? 1.055 * Math.pow(linear, 1.0 / 2.4) - 0.055 : 12.92 * linear;
        return (int) Math.round(Math.max(0.0, Math.min(1.0, encoded)) * 255.0);
    }
}
