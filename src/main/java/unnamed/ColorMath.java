/*
 * Colour arithmetic under the name the screen lambdas call: withAlpha is Color.copy(alpha = ...)
 * over a packed colour (ColorValue.withAlpha).
 */
package unnamed;

public final class ColorMath {
    private ColorMath() {
    }

    public static long withAlpha(float alpha, long color) {
        return ColorValue.withAlpha(alpha, color);
    }
}
