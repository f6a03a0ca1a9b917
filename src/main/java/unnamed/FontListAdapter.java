/*
 * The font-list side of font resolution (Compose's FontListFontFamilyTypefaceAdapter): the cache of
 * loaded typefaces and the scope fonts that load asynchronously are loaded in.
 */
package unnamed;

public final class FontListAdapter {
    public final TypefaceCache typefaceCache;
    public final g00 scope;

    public FontListAdapter(TypefaceCache typefaceCache, g00 scope) {
        this.typefaceCache = typefaceCache;
        this.scope = scope;
    }
}
