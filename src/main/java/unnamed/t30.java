/*
 * Compose's TextDelegate under its letter name: what the text field lays out, a softWrap, b the
 * (transformed) text, c the style, d the density, e the font family resolver, f the placeholders.
 * coreTextField makes a new one whenever any of these changes.
 */
package unnamed;

import java.util.List;

public final class t30 {
    public final boolean a;
    public final sa b;
    public final wn2 c;
    public final j30 d;
    public final lo0 e;
    public final List f;

    public t30(sa text, j30 density, lo0 fontFamilyResolver, wn2 style, List placeholders, boolean softWrap) {
        this.a = softWrap;
        this.b = text;
        this.c = style;
        this.d = density;
        this.e = fontFamilyResolver;
        this.f = placeholders;
    }
}
