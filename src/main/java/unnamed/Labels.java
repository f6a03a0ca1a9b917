/*
 * Small text pieces of the conversion screens: Subtitle is a muted body-medium line under a title.
 */
package unnamed;

public final class Labels {
    private Labels() {
    }

    /** text in the muted colour and the body-medium style; defaults bit 1 leaves modifier at Modifier. */
    public static void Subtitle(String text, uf1 modifier, js0 composer, int changed, int defaults) {
        uf1 base = (defaults & 2) != 0 || modifier == null ? rf1.a : modifier;
        fn colors = (fn) composer.j(bo2.f);
        wn2 style = ((gr2) composer.j(ir2.a)).k;
        cn2.b(text, base, colors.i, 0L, 0L, null, 0L, 0, true, 0, 0, style, composer, changed & 0x7e, 0,
                0x8 | 0x100 | 0x400 | 0x800 | 0x1000 | 0x2000 | 0x4000 | 0x8000);
    }
}
