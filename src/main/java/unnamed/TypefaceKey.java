/*
 * The key a loaded typeface is cached under in the typeface cache: the font it was loaded from.
 * Equal when the fonts are equal.
 */
package unnamed;

public final class TypefaceKey {
    public final FontEntry font;

    public TypefaceKey(FontEntry font) {
        this.font = font;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof TypefaceKey && Objects2.areEqual(this.font, ((TypefaceKey) other).font));
    }

    @Override
    public int hashCode() {
        return this.font == null ? 0 : this.font.hashCode();
    }

    @Override
    public String toString() {
        return "TypefaceKey(font=" + this.font + ")";
    }
}
