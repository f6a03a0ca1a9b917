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

    /** padding(start, top, end, bottom) in dp. */
    public static <T> T padding(uf1 modifier, float start, float top, float end, float bottom) {
        return SizeModifiers.padding(modifier, start, top, end, bottom);
    }

    /** Kotlin's padding$default: a set bit of mask (1 start, 2 top, 4 end, 8 bottom) means 0 dp. */
    public static <T> T paddingWithDefaults(uf1 modifier, float start, float top, float end, float bottom, int mask) {
        return SizeModifiers.padding(modifier, (mask & 1) != 0 ? 0f : start, (mask & 2) != 0 ? 0f : top,
                (mask & 4) != 0 ? 0f : end, (mask & 8) != 0 ? 0f : bottom);
    }
}
