/*
 * The style of a span of annotated text (Compose's SpanStyle): colour (as its brush), font size,
 * weight, style, synthesis, family, feature settings, letter spacing, baseline shift, geometric
 * transform, locale list, background, decoration and shadow. The constructor takes Kotlin's
 * default mask: a set bit (1 << parameter index) leaves that parameter at its default (unspecified
 * colour and units, null for the others).
 */
package unnamed;

import java.util.Objects;

/**
 * Every field is final and set only in the constructor, and equality is by value over all fourteen
 * fields, so two styles built from equal arguments and the same mask compare equal.
 */
public class SpanStyle implements StyleRecord {
    /**
     * Never null: the constructor always wraps a colour, even an unspecified one, and equals calls
     * brush.equals without a null check.
     */
    public final SpanBrush brush;
    public final long fontSize;
    public final FontStyle fontWeight;
    public final FontStyleValue fontStyle;
    public final FontSynthesisValue fontSynthesis;
    public final Object fontFamily;
    public final String fontFeatureSettings;
    /**
     * Like fontSize and background, compared in equals with ==, so only identical packed bits
     * match.
     */
    public final long letterSpacing;
    public final LineHeightSpec baselineShift;
    public final TextGeometry textGeometricTransform;
    public final Object localeList;
    public final long background;
    public final TextDirectionValue textDecoration;
    public final Shadow shadow;

    public SpanStyle(long color, long fontSize, FontStyle fontWeight, FontStyleValue fontStyle, FontSynthesisValue fontSynthesis,
            Object fontFamily, String fontFeatureSettings, long letterSpacing, LineHeightSpec baselineShift,
            TextGeometry textGeometricTransform, Object localeList, long background, TextDirectionValue textDecoration,
            Shadow shadow, int mask) {
        // Example: mask 0x21 sets bits 0 and 5, so colour becomes Bits.UNSPECIFIED and fontFamily
        // null whatever was passed; mask 0 keeps every argument as given, nulls included.
        this.brush = new SpanBrush((mask & 1) != 0 ? Bits.UNSPECIFIED : color);
        // Sizes and letter spacing default to UnsetValues.UNSPECIFIED, while colour and background
        // use Bits.UNSPECIFIED.
        this.fontSize = (mask & 2) != 0 ? UnsetValues.UNSPECIFIED : fontSize;
        this.fontWeight = (mask & 4) != 0 ? null : fontWeight;
        this.fontStyle = (mask & 8) != 0 ? null : fontStyle;
        this.fontSynthesis = (mask & 0x10) != 0 ? null : fontSynthesis;
        this.fontFamily = (mask & 0x20) != 0 ? null : fontFamily;
        this.fontFeatureSettings = (mask & 0x40) != 0 ? null : fontFeatureSettings;
        this.letterSpacing = (mask & 0x80) != 0 ? UnsetValues.UNSPECIFIED : letterSpacing;
        this.baselineShift = (mask & 0x100) != 0 ? null : baselineShift;
        this.textGeometricTransform = (mask & 0x200) != 0 ? null : textGeometricTransform;
        this.localeList = (mask & 0x400) != 0 ? null : localeList;
        this.background = (mask & 0x800) != 0 ? Bits.UNSPECIFIED : background;
        this.textDecoration = (mask & 0x1000) != 0 ? null : textDecoration;
        // 0x2000 is the highest bit read, so any higher bits in mask have no effect.
        this.shadow = (mask & 0x2000) != 0 ? null : shadow;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SpanStyle)) {
            return false;
        }
        SpanStyle o = (SpanStyle) other;
        // Objects.equals counts two nulls as equal, so two styles that both left a field at its
        // default still match on it.
        return o.brush.equals(this.brush) && o.fontSize == this.fontSize && Objects.equals(o.fontWeight, this.fontWeight)
                && Objects.equals(o.fontStyle, this.fontStyle) && Objects.equals(o.fontSynthesis, this.fontSynthesis)
                && Objects.equals(o.fontFamily, this.fontFamily) && Objects.equals(o.fontFeatureSettings, this.fontFeatureSettings)
                && o.letterSpacing == this.letterSpacing && Objects.equals(o.baselineShift, this.baselineShift)
                && Objects.equals(o.textGeometricTransform, this.textGeometricTransform)
                && Objects.equals(o.localeList, this.localeList) && o.background == this.background
                && Objects.equals(o.textDecoration, this.textDecoration) && Objects.equals(o.shadow, this.shadow);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, so equal styles get equal hashes; the long
        // fields are boxed for Objects.hash.
        return Objects.hash(this.brush, this.fontSize, this.fontWeight, this.fontStyle, this.fontSynthesis, this.fontFamily,
                this.fontFeatureSettings, this.letterSpacing, this.baselineShift, this.textGeometricTransform, this.localeList,
                this.background, this.textDecoration, this.shadow);
    }
}
