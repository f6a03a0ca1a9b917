/*
 * Modifier.padding(PaddingValues): pads a modifier by the four sides of a DrawPadding.
 */
package unnamed;

public final class PaddingModifiers {
    private PaddingModifiers() {
    }

    public static <T> T padding(uf1 modifier, DrawPadding padding) {
        return SizeModifiers.padding(modifier, padding.start, padding.top, padding.end, padding.bottom);
    }

    /** padding(horizontal, vertical) with the Kotlin defaults mask (bit 1 horizontal, bit 2 vertical at 0). */
    public static <T> T padding(uf1 modifier, float horizontal, float vertical, int mask) {
        return SizeModifiers.paddingHVDefault(modifier, horizontal, vertical, mask);
    }
}
