/*
 * Compose's TextStyle under its letter name. The style itself is TextStyleSpec (colour, size,
 * weight, letter spacing, line height, alignment), which extends this; a is the span-style part
 * (the style itself here; its k is the locale list), a(...) is TextStyle.copy with Kotlin's default mask (bit 0 colour,
 * 1 font size, 2 weight, 5 font family, 7 letter spacing, 15 text align, 17 line height: a set
 * bit keeps the style's own value) and d is merge (the other style's specified parts on top).
 */
package unnamed;

public abstract class wn2 extends TextLayoutInput {
    /** The span-style part of the style (colour, font, spacing): the style itself. */
    public final wn2 a = this;
    /** The span style's locale list; null (the platform default) unless a style sets one. */
    public LocaleList k;

    /** TextStyle.copy$default: parts whose mask bit is clear replace the style's. */
    public static wn2 a(wn2 style, long color, long fontSize, Object fontWeight, Object fontFamily, long letterSpacing,
            long lineHeight, Object textAlign, int mask) {
        TextStyleSpec base = (TextStyleSpec) style;
        long outColor = (mask & 1) != 0 ? base.color : color;
        long outSize = (mask & 2) != 0 ? base.fontSize : fontSize;
        FontStyle outWeight = (mask & 4) != 0 || fontWeight == null ? base.fontWeight : (FontStyle) fontWeight;
        long outSpacing = (mask & 0x80) != 0 ? base.letterSpacing : letterSpacing;
        long outLineHeight = (mask & 0x20000) != 0 ? base.lineHeight : lineHeight;
        int outAlign = (mask & 0x8000) != 0 || !(textAlign instanceof Number) ? base.textAlign : ((Number) textAlign).intValue();
        return new TextStyleSpec(outColor, outSize, outWeight, base.italic, outSpacing, outLineHeight, outAlign);
    }

    /** TextStyle.merge: this style with other's specified parts on top. */
    public final wn2 d(wn2 other) {
        return ((TextStyleSpec) this).merge((TextStyleSpec) other);
    }
}
