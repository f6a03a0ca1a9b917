/*
 * The theme's typography (Material 3 Typography): the display, headline, title, body and label
 * styles in three sizes each, plus the names the app's screens read some of them by (bodyStyle,
 * titleStyle, captionStyle, smallStyle, bodyText, titleText). DEFAULT holds Material 3's
 * baseline sizes and weights.
 */
package unnamed;

/**
 * Builds the fifteen Material 3 base styles from sp sizes and line heights, leaving colour,
 * spacing and alignment unset. It then derives an emphasized copy of each one weight step heavier,
 * plus aliases that share the same instances. Everything happens in field initializers and one
 * instance block, which Java runs in textual order, so each field may only read fields declared
 * above it. The instance block then hands the base styles and four role picks to TypographySet.
 */
public final class ThemeValues extends TypographySet {
    /**
     * Built once at class initialisation; no instance field or block reads this static, so
     * constructing it here never sees a half-built DEFAULT.
     */
    public static final ThemeValues DEFAULT = new ThemeValues();

    public final TextStyleSpec displayLarge = style(57f, 64f, FontStyle.NORMAL);
    public final TextStyleSpec displayMedium = style(45f, 52f, FontStyle.NORMAL);
    public final TextStyleSpec displaySmall = style(36f, 44f, FontStyle.NORMAL);
    public final TextStyleSpec headlineLarge = style(32f, 40f, FontStyle.NORMAL);
    public final TextStyleSpec headlineMedium = style(28f, 36f, FontStyle.NORMAL);
    public final TextStyleSpec headlineSmall = style(24f, 32f, FontStyle.NORMAL);
    public final TextStyleSpec titleLarge = style(22f, 28f, FontStyle.NORMAL);
    public final TextStyleSpec titleMedium = style(16f, 24f, FontStyle.SECONDARY);
    public final TextStyleSpec titleSmall = style(14f, 20f, FontStyle.SECONDARY);
    public final TextStyleSpec bodyLarge = style(16f, 24f, FontStyle.NORMAL);
    public final TextStyleSpec bodyMedium = style(14f, 20f, FontStyle.NORMAL);
    public final TextStyleSpec bodySmall = style(12f, 16f, FontStyle.NORMAL);
    public final TextStyleSpec labelLarge = style(14f, 20f, FontStyle.SECONDARY);
    public final TextStyleSpec labelMedium = style(12f, 16f, FontStyle.SECONDARY);
    public final TextStyleSpec labelSmall = style(11f, 16f, FontStyle.SECONDARY);

    // Material 3 Expressive's emphasized styles: the same sizes one weight step heavier.
    public final TextStyleSpec displayLargeEmphasized = emphasized(this.displayLarge);
    /**
     * Each emphasized line must stay below its base style: moving it above would pass a still-null
     * field to emphasized, which then fails reading fontWeight.
     */
    public final TextStyleSpec displayMediumEmphasized = emphasized(this.displayMedium);
    public final TextStyleSpec displaySmallEmphasized = emphasized(this.displaySmall);
    public final TextStyleSpec headlineLargeEmphasized = emphasized(this.headlineLarge);
    public final TextStyleSpec headlineMediumEmphasized = emphasized(this.headlineMedium);
    public final TextStyleSpec headlineSmallEmphasized = emphasized(this.headlineSmall);
    public final TextStyleSpec titleLargeEmphasized = emphasized(this.titleLarge);
    public final TextStyleSpec titleMediumEmphasized = emphasized(this.titleMedium);
    public final TextStyleSpec titleSmallEmphasized = emphasized(this.titleSmall);
    public final TextStyleSpec bodyLargeEmphasized = emphasized(this.bodyLarge);
    public final TextStyleSpec bodyMediumEmphasized = emphasized(this.bodyMedium);
    public final TextStyleSpec bodySmallEmphasized = emphasized(this.bodySmall);
    public final TextStyleSpec labelLargeEmphasized = emphasized(this.labelLarge);
    public final TextStyleSpec labelMediumEmphasized = emphasized(this.labelMedium);
    public final TextStyleSpec labelSmallEmphasized = emphasized(this.labelSmall);

    /**
     * These aliases hold the same instances as their base styles, so both names are equal by
     * reference as well as by value.
     */
    public final TextStyleSpec bodyStyle = this.bodyMedium;
    public final TextStyleSpec bodyText = this.bodyMedium;
    public final TextStyleSpec titleStyle = this.titleMedium;
    public final TextStyleSpec titleText = this.titleMedium;
    public final TextStyleSpec captionStyle = this.bodySmall;
    public final TextStyleSpec smallStyle = this.bodySmall;

    {
        // Runs after every field initializer above it, so none of these arguments is null; the
        // block would see nulls if it were moved above those fields.
        setStyles(this.displayLarge, this.displayMedium, this.displaySmall, this.headlineLarge, this.headlineMedium,
                this.headlineSmall, this.titleLarge, this.titleMedium, this.titleSmall, this.bodyLarge, this.bodyMedium,
                this.bodySmall, this.labelLarge, this.labelMedium, this.labelSmall);
        this.label = this.labelLarge;
        this.headline = this.headlineSmall;
        this.primaryStyle = this.bodyLarge;
        this.secondaryStyle = this.bodyMedium;
    }

    private static TextStyleSpec emphasized(TextStyleSpec style) {
        // A null weight counts as 400, and the step is capped at 900, so 400 becomes 500 while 850
        // or 900 becomes 900.
        int weight = style.fontWeight != null ? style.fontWeight.weight : 400;
        // The overlay specifies only the weight, so merge keeps the size, line height, colour,
        // spacing, alignment and italic flag of style.
        return style.merge(new TextStyleSpec(ColorCodec.Unspecified, TextStyleSpec.UNSPECIFIED_UNIT,
                new FontStyle(Math.min(900, weight + 100)), false, TextStyleSpec.UNSPECIFIED_UNIT, TextStyleSpec.UNSPECIFIED_UNIT, 0));
    }

    private static TextStyleSpec style(float size, float lineHeight, FontStyle weight) {
        // Colour, letter spacing and alignment stay unspecified, so when this style is merged over
        // another, those parts fall through to the lower style.
        return new TextStyleSpec(ColorCodec.Unspecified, TextStyleSpec.sp(size), weight, false,
                TextStyleSpec.UNSPECIFIED_UNIT, TextStyleSpec.sp(lineHeight), 0);
    }
}
