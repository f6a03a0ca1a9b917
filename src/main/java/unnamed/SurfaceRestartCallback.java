/*
 * The restart block of ComposeSurfaces.ProvideSurface (MaterialTheme): invoked with the composer,
 * it runs ProvideSurface again with the same arguments and the caller's flags (bit 0 set).
 */
package unnamed;

public final class SurfaceRestartCallback implements Action2 {
    public final ThemeState surface;
    public final MaterialPalette material;
    public final ShapeSet shapes;
    public final ThemeValues componentColors;
    public final KeyedProviderA content;
    public final int changed;
    public final int kind;

    public SurfaceRestartCallback(ThemeState surface, MaterialPalette material, ShapeSet shapes, ThemeValues componentColors,
                                  KeyedProviderA content, int changed, int kind) {
        this.surface = surface;
        this.material = material;
        this.shapes = shapes;
        this.componentColors = componentColors;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ComposeSurfaces.ProvideSurface(this.surface, this.material, this.shapes, this.componentColors, this.content,
                (UiComposer) composer, NumberUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
