/*
 * Compose's SpanStyle under its letter name: the same constructor (colour, font size, weight,
 * style, synthesis, family, feature settings, letter spacing, baseline shift, geometric transform,
 * locale list, background, decoration, shadow, Kotlin default mask).
 */
package unnamed;

public final class tf2 extends SpanStyle {
    public tf2(long color, long fontSize, FontStyle fontWeight, FontStyleValue fontStyle,
            FontSynthesisValue fontSynthesis, Object fontFamily, String fontFeatureSettings, long letterSpacing,
            LineHeightSpec baselineShift, TextGeometry textGeometricTransform, Object localeList, long background,
            TextDirectionValue textDecoration, Shadow shadow, int mask) {
        super(color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing,
                baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, mask);
    }
}
