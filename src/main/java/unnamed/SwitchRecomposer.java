/*
 * Holds every argument of one renderSwitch call so the composer can run it again on
 * recomposition: invoke casts its first argument to Composer and forwards the stored arguments
 * with the saved changed flags (low bit forced on) and the saved default mask.
 */
package unnamed;

public final class SwitchRecomposer implements Action2 {
    public final GoogleSignatureChecker owner;
    public final boolean active;
    public final boolean enabled;
    public final InteractionSource interactionSource;
    public final ChainableModifier modifier;
    public final TypographyStyle colors;
    public final Shape shape;
    public final float focused;
    public final float iconColor;
    public final int changed;
    public final int defaults;

    public SwitchRecomposer(GoogleSignatureChecker owner, boolean active, boolean enabled, InteractionSource interactionSource,
            ChainableModifier modifier, TypographyStyle colors, Shape shape, float focused, float iconColor, int changed, int defaults) {
        this.owner = owner;
        this.active = active;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.modifier = modifier;
        this.colors = colors;
        this.shape = shape;
        this.focused = focused;
        this.iconColor = iconColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        this.owner.renderSwitch(this.active, this.enabled, this.interactionSource, this.modifier, this.colors, this.shape,
                this.focused, this.iconColor, (Composer) composer, RecomposeScope.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
