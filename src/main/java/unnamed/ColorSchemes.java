/*
 * Material colour-scheme lookups under BottomSheet's name: fromToken(role, composer) is the colour
 * of a role (nt) in the scheme the composition provides (ThemeReader.readColor).
 */
package unnamed;

public final class ColorSchemes {
    private ColorSchemes() {
    }

    /** The colour of role in the provided Material colour scheme. */
    public static long fromToken(nt role, js0 composer) {
        return ThemeReader.readColor(role, composer);
    }
}
