/*
 * What a text layout was made from, as its painter reads it: the style (its colour and the
 * drawing part of its span style) and the overflow mode (3 = visible: never clipped).
 */
package unnamed;

public final class LayoutInput {
    /** The text style: colour (ColorCodec.UNSPECIFIED when unset) and its span style. */
    public static final class Style {
        private final long color;
        public final TextSpanStyle spanStyle;

        public Style(long color, TextSpanStyle spanStyle) {
            this.color = color;
            this.spanStyle = spanStyle;
        }

        public long color() {
            return this.color;
        }
    }

    public final Style style;
    public final int overflow;

    public LayoutInput(Style style, int overflow) {
        this.style = style;
        this.overflow = overflow;
    }
}
