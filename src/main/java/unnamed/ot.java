/*
 * Colour scheme lookups under their letter name: b(scheme, token) is the scheme's colour for a
 * colour-scheme token (ColorScheme.fromToken).
 */
package unnamed;

public final class ot {
    private ot() {
    }

    public static long b(mt scheme, nt token) {
        return ThemeReader.readColor((ThemeState) scheme, token);
    }
}
