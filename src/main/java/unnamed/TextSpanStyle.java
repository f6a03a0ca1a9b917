/*
 * The drawing part of a text style as the text painter reads it: shadow, foreground, decoration
 * and draw style (each null when the style leaves it unset).
 */
package unnamed;

public final class TextSpanStyle {
    public final ShadowStyle shadow;
    public final Foreground foreground;
    public final DecorationStyle decoration;
    public final PaintStyle drawStyle;

    public TextSpanStyle(ShadowStyle shadow, Foreground foreground, DecorationStyle decoration, PaintStyle drawStyle) {
        this.shadow = shadow;
        this.foreground = foreground;
        this.decoration = decoration;
        this.drawStyle = drawStyle;
    }
}
