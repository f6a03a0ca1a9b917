/*
 * A two-argument callback that captures every argument of a LeBytes.render call and replays it
 * when invoked with a Composer. The fields are fixed at construction, so each invocation renders
 * with the same values. Both change-flag words pass through ByteCodecUtils.adjustFlags before the
 * call. default_ and all other fields are passed through unchanged, and invoke always returns
 * Unit.INSTANCE.
 */
package unnamed;

public final class ContentWrapper implements Action2 {
    public final Transform theme;
    public final ChainableModifier colors;
    public final boolean enabled;
    public final TextStyleSpec shape;
    public final Action2 onClick;
    public final Action2 onLongClick;
    public final boolean readOnly;
    public final FontResolver textStyle;
    public final InteractionState interactionSource;
    public final IndicationStyle indication;
    public final boolean selected;
    public final int elevation;
    public final int tonalElevation;
    public final Shape modifier;
    public final TypographyStyle shapes;
    public final String label;
    public final int changed;
    public final int changed1;
    public final int default_;


    public ContentWrapper(String label, Transform theme, ChainableModifier colors, boolean enabled, TextStyleSpec shape, Action2 onClick, Action2 onLongClick, boolean readOnly, FontResolver textStyle, InteractionState interactionSource, IndicationStyle indication, boolean selected, int elevation, int tonalElevation, Shape modifier, TypographyStyle shapes, int changed, int changed1, int default_) {
        this.label = label;
        this.theme = theme;
        this.colors = colors;
        this.enabled = enabled;
        this.shape = shape;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.selected = selected;
        this.elevation = elevation;
        this.tonalElevation = tonalElevation;
        this.modifier = modifier;
        this.shapes = shapes;
        this.changed = changed;
        this.changed1 = changed1;
        this.default_ = default_;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second a Number, or the cast and the
        // unboxing throw.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Setting the lowest bit comes before adjustment, so changed 6 is adjusted as 7. changed1
        // is adjusted without that bit.
        int adjustedChanged = ByteCodecUtils.adjustFlags(changed | 1);
        int adjustedChanged1 = ByteCodecUtils.adjustFlags(changed1);
        LeBytes.render(label, theme, colors, enabled, shape, onClick, onLongClick, readOnly, textStyle, interactionSource, indication, selected, elevation, tonalElevation, modifier, shapes, composer, adjustedChanged, adjustedChanged1, default_);
        return Unit.INSTANCE;
    }

}
