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
}
