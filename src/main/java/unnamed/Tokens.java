/*
 * Static helpers UiUtils.kt reaches under this name: Kotlin's checkRadix, and the icon button's
 * Material tokens (shape, horizontal padding, icon size).
 */
package unnamed;

public final class Tokens {
    private Tokens() {
    }

    /** Returns radix when it is within 2..36, else throws IllegalArgumentException. */
    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }

    /** IconButton's container shape token (IconButtonTokens.StateLayerShape: CornerFull). */
    public static final hd2 iconButtonShape = hd2.CornerFull;
    /** IconButton's horizontal padding around the icon, in dp. */
    public static final float horizontalPadding = 8.0f;
    /** IconButton's icon size, in dp. */
    public static final float iconSize = 24.0f;
}
