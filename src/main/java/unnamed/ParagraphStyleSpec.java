/*
 * A text style as TextStyleCopier copies it: size and weight (0 = unset), colour (packed, no bits
 * in 0xff00000000 = unset), brush, font family, baseline shift, style and alignment (0 = unset)
 * and line height. Equal when every attribute is equal.
 */
package unnamed;

import java.util.Objects;

public final class ParagraphStyleSpec {
    public final int size;
    public final int weight;
    public final long color;
    public final BrushSpec brush;
    public final FontFamilySpec fontFamily;
    public final ShiftSpec baselineShift;
    public final int style;
    public final int textAlign;
    public final LineHeightSpec lineHeight;

    public ParagraphStyleSpec(int size, int weight, long color, BrushSpec brush, FontFamilySpec fontFamily,
                              ShiftSpec baselineShift, int style, int textAlign, LineHeightSpec lineHeight) {
        this.size = size;
        this.weight = weight;
        this.color = color;
        this.brush = brush;
        this.fontFamily = fontFamily;
        this.baselineShift = baselineShift;
        this.style = style;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParagraphStyleSpec)) {
            return false;
        }
        ParagraphStyleSpec o = (ParagraphStyleSpec) other;
        return size == o.size && weight == o.weight && TextUnitValues.same(color, o.color) && Objects.equals(brush, o.brush)
                && Objects.equals(fontFamily, o.fontFamily) && Objects.equals(baselineShift, o.baselineShift)
                && style == o.style && textAlign == o.textAlign && Objects.equals(lineHeight, o.lineHeight);
    }

    @Override
    public int hashCode() {
        return Objects.hash(size, weight, color, brush, fontFamily, baselineShift, style, textAlign, lineHeight);
    }
}
