/*
 * Captures every argument of a LeBytes.render call (invoke, which replayed it, is not in this build).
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
    public final KeyboardOptions interactionSource;
    public final e41 indication;
    public final boolean selected;
    public final int elevation;
    public final int tonalElevation;
    public final Shape modifier;
    public final TypographyStyle shapes;
    public final String label;
    public final int changed;
    public final int changed1;
    public final int default_;


    public ContentWrapper(String label, Transform theme, ChainableModifier colors, boolean enabled, TextStyleSpec shape, Action2 onClick, Action2 onLongClick, boolean readOnly, FontResolver textStyle, KeyboardOptions interactionSource, e41 indication, boolean selected, int elevation, int tonalElevation, Shape modifier, TypographyStyle shapes, int changed, int changed1, int default_) {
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


}
