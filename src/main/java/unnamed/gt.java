/*
 * Compose's Color (a packed ColorCodec long) boxed, under its letter name, with the Color
 * helpers the screens call through it: a converts to another color space, b copies with a new
 * alpha, c compares, d/h/g/e read alpha/red/green/blue, f(color) is the color's space and the
 * field f the Unspecified color. The box is Bits; a is its value.
 */
package unnamed;

public class gt extends Bits {
    /** Color.Unspecified. */
    public static final long f = ColorCodec.Unspecified;
    /** The class's stability marker (no state of its own). */
    public static final int h = 0;

    public final long a;

    public gt(long value) {
        super(value);
        this.a = value;
    }

    /** Color.convert: the color expressed in the destination space. */
    public static long a(long color, ColorSpace2 destination) {
        return ColorCodec.convert(color, destination);
    }

    /** Color.copy(alpha = alpha). */
    public static long b(float alpha, long color) {
        return ColorCodec.copyWithAlpha(alpha, color);
    }

    /** Color equality (packed values). */
    public static boolean c(long first, long second) {
        return first == second;
    }

    public static float d(long color) {
        return ColorCodec.alpha(color);
    }

    public static float e(long color) {
        return ColorCodec.blue(color);
    }

    public static ColorSpace2 f(long color) {
        return ColorCodec.colorSpaceOf(color);
    }

    public static float g(long color) {
        return ColorCodec.green(color);
    }

    public static float h(long color) {
        return ColorCodec.red(color);
    }
}
