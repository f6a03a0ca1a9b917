/*
 * A text style (Compose's TextStyle): colour (packed ColorCodec long), font size, letter spacing
 * and line height as packed TextUnits (type in the high 32 bits: 1 sp, 2 em, 0 unspecified;
 * float bits low), font weight (FontStyle), italic, and text alignment (Compose's TextAlign
 * values: 1 left, 2 right, 3 center, 4 justify, 5 start, 6 end; 0 unspecified). Unspecified parts
 * take the value of the style merged under them.
 */
package unnamed;

import java.util.Objects;

public final class TextStyleSpec extends TextStyle implements TypeStyle {
    public static final long UNSPECIFIED_UNIT = 0x7FC00000L;
    public static final TextStyleSpec DEFAULT = new TextStyleSpec(ColorCodec.Unspecified, sp(14f), FontStyle.NORMAL, false, UNSPECIFIED_UNIT, sp(20f), 0);

    public final long color;
    public final long fontSize;
    public final FontStyle fontWeight;
    public final boolean italic;
    public final long letterSpacing;
    public final long lineHeight;
    public final int textAlign;

    public TextStyleSpec(long color, long fontSize, FontStyle fontWeight, boolean italic, long letterSpacing, long lineHeight, int textAlign) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.italic = italic;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.textAlign = textAlign;
    }

    public static long sp(float value) {
        return 0x1_0000_0000L | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }

    public static long em(float value) {
        return 0x2_0000_0000L | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }

    public static boolean isSpecified(long unit) {
        return (unit >>> 32) != 0 && !Float.isNaN(unitValue(unit));
    }

    public static boolean isSp(long unit) {
        return (unit >>> 32) == 1;
    }

    public static boolean isEm(long unit) {
        return (unit >>> 32) == 2;
    }

    public static float unitValue(long unit) {
        return Float.intBitsToFloat((int) unit);
    }

    public long getColor() {
        return this.color;
    }

    public long getFontSize() {
        return this.fontSize;
    }

    /** This style with other's specified parts on top. */
    public TextStyleSpec merge(TextStyleSpec other) {
        if (other == null) {
            return this;
        }
        return new TextStyleSpec(
                other.color != ColorCodec.Unspecified ? other.color : this.color,
                isSpecified(other.fontSize) ? other.fontSize : this.fontSize,
                other.fontWeight != null ? other.fontWeight : this.fontWeight,
                other.italic || this.italic,
                isSpecified(other.letterSpacing) ? other.letterSpacing : this.letterSpacing,
                isSpecified(other.lineHeight) ? other.lineHeight : this.lineHeight,
                other.textAlign != 0 ? other.textAlign : this.textAlign);
    }

    /** The same style with the given parts replaced where they are specified. */
    public TextStyleSpec with(long color, long fontSize, FontStyle fontWeight, long letterSpacing, long lineHeight) {
        return merge(new TextStyleSpec(color, fontSize, fontWeight, false, letterSpacing, lineHeight, 0));
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TextStyleSpec)) {
            return false;
        }
        TextStyleSpec o = (TextStyleSpec) obj;
        return o.color == this.color && o.fontSize == this.fontSize && Objects.equals(o.fontWeight, this.fontWeight)
                && o.italic == this.italic && o.letterSpacing == this.letterSpacing && o.lineHeight == this.lineHeight
                && o.textAlign == this.textAlign;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.color, this.fontSize, this.fontWeight, this.italic, this.letterSpacing, this.lineHeight, this.textAlign);
    }

    @Override
    public String toString() {
        return "TextStyle(color=" + ColorCodec.toString(this.color) + ", fontSize=" + unitValue(this.fontSize)
                + ", fontWeight=" + this.fontWeight + ", lineHeight=" + unitValue(this.lineHeight) + ')';
    }
}
