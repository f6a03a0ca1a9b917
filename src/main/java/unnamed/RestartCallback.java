/*
 * The restart block of ComposeSurfaces.ProvideSurfaceFromLocal: invoked with the composer, it runs
 * ProvideSurfaceFromLocal again with the same arguments and the caller's flags (bit 0 set).
 */
package unnamed;

public final class RestartCallback implements Action2 {
    public final ThemeState surface;
    public final ShapeSet shapes;
    public final ThemeValues componentColors;
    public final KeyedProviderA content;
    public final int changed;
    public final int kind;

    public RestartCallback(ThemeState surface, ShapeSet shapes, ThemeValues componentColors, KeyedProviderA content,
                           int changed, int kind) {
        this.surface = surface;
        this.shapes = shapes;
        this.componentColors = componentColors;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ComposeSurfaces.ProvideSurfaceFromLocal(this.surface, this.shapes, this.componentColors, this.content,
                (UiComposer) composer, NumberUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
