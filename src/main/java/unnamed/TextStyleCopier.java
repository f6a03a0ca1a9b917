/*
 * Returns a text style with selected attributes overridden. A zero int, a null object, or a color
 * with no bits in 0xff00000000 all mean "keep the existing value". When every argument is unset or
 * already matches, the same instance is returned and no new StyleSpec is built.
 */
package unnamed;

public abstract class TextStyleCopier {
    public static final int unsetInt;
    public static final long unsetLong;

    public static final ParagraphStyleSpec copyStyle(ParagraphStyleSpec textStyle, int size, int weight, long color, BrushSpec brush, FontFamilySpec fontFamily, ShiftSpec baselineShift, int style, int textAlign, LineHeightSpec lineHeight) {
        // Each clause accepts either an unset argument or one equal to the style's value; size 0
        // with weight equal to textStyle.weight passes both checks.
        if ((size == 0 || size == textStyle.size) && ((color & 0xff00000000L) == 0L ||
                TextUnitValues.same(color, textStyle.color)) && (brush == null || brush.equals(textStyle.brush)) && (weight == 0 ||
                weight == textStyle.weight) && (fontFamily == null || fontFamily.equals(textStyle.fontFamily)) && (baselineShift == null ||
                baselineShift.equals(textStyle.baselineShift)) && (style == 0 || style == textStyle.style) && (textAlign == 0 ||
                textAlign == textStyle.textAlign) && (lineHeight == null || lineHeight.equals(textStyle.lineHeight))) {
            return textStyle;
        } else {
            long outColor = (color & 0xff00000000L) == 0L ? textStyle.color : color;
            BrushSpec outBrush = brush == null ? textStyle.brush : brush;
            int outSize = size == 0 ? textStyle.size : size;
            int outWeight = weight == 0 ? textStyle.weight : weight;
            // fontFamily keeps the style's value only when the style has one and the argument is
            // null; otherwise the argument is used, even if it is null.
            FontFamilySpec outFontFamily = textStyle.fontFamily != null && fontFamily == null ? textStyle.fontFamily : fontFamily;
            ShiftSpec outBaselineShift = baselineShift == null ? textStyle.baselineShift : baselineShift;
            int outStyle = style == 0 ? textStyle.style : style;
            int outTextAlign = textAlign == 0 ? textStyle.textAlign : textAlign;
            LineHeightSpec outLineHeight = lineHeight == null ? textStyle.lineHeight : lineHeight;
            return new ParagraphStyleSpec(outSize, outWeight, outColor, outBrush, outFontFamily, outBaselineShift, outStyle, outTextAlign, outLineHeight);
        }
    }

    static {
        unsetInt = 0;
        TextUnitKind[] kinds = TextUnitValues.kinds;
        // unsetLong takes TextUnitValues.unspecified as the "no value" marker for long fields.
        unsetLong = TextUnitValues.unspecified;
    }
}
