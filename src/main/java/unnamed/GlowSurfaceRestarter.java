/*
 * Restart block of UiUtils' glow icon button: called with (composer, changed) it runs the function
 * again with the same arguments. The constructor's argument order tells which function registered
 * it: (onClick, modifier, ...) is DrawGlowSurface, (modifier, onClick, ...) DrawGlowLayer.
 */
package unnamed;

public final class GlowSurfaceRestarter implements or0 {
    /**
     * This is true when the (modifier, onClick, …, shape, colors, …) constructor was used and
     * false for the (onClick, modifier, …, colors, shape, …) one. invoke reads it to pick which
     * function to run again.
     */
    private final boolean layer;
    private final Lambda0 onClick;
    private final UiModifier modifier;
    private final boolean enabled;
    private final GlowColors colors;
    private final ShapeSpec shape;
    private final ComposableContent content;
    private final int changed;

    public GlowSurfaceRestarter(Lambda0 onClick, UiModifier modifier, boolean enabled, GlowColors colors, ShapeSpec shape,
            ComposableContent content, int changed) {
        this(false, onClick, modifier, enabled, colors, shape, content, changed);
    }

    /**
     * This overload differs from the other only in parameter order by type, and that order alone
     * decides layer. Changing either signature so that their types match would make calls
     * ambiguous or pick the wrong function.
     */
    public GlowSurfaceRestarter(UiModifier modifier, Lambda0 onClick, boolean enabled, ShapeSpec shape, GlowColors colors,
            ComposableContent content, int changed) {
        this(true, onClick, modifier, enabled, colors, shape, content, changed);
    }

    private GlowSurfaceRestarter(boolean layer, Lambda0 onClick, UiModifier modifier, boolean enabled, GlowColors colors,
            ShapeSpec shape, ComposableContent content, int changed) {
        this.layer = layer;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.shape = shape;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Both branches get the same recorded arguments, only reordered to each function's
        // parameter list. The composer is cast to UiComposer, and the second invoke argument is
        // never read.
        int flags = RecomposeScope.updateChangedFlags(this.changed | 1);
        if (this.layer) {
            UiUtils.DrawGlowLayer(flags, this.content, this.onClick, (UiComposer) composer, this.colors, this.modifier, this.shape, this.enabled);
        } else {
            UiUtils.DrawGlowSurface(flags, this.content, this.onClick, (UiComposer) composer, this.colors, this.modifier, this.shape, this.enabled);
        }
        return Unit.INSTANCE;
    }
}
