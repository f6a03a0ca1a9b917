/*
 * Content of a row-shaped button (a composable lambda over RowScope, composer, changed): kind 2
 * is the forget button of the settings list of remembered drives, a close icon 20 dp tinted with
 * the muted colour (the button's semantics carry its description).
 */
package unnamed;

public final class RowContent implements Function3 {
    public final SpeedListState colors;
    public final int kind;

    public RowContent(SpeedListState colors, int kind) {
        this.colors = colors;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        int flags = ((Integer) changed).intValue();
        if (c.shouldExecute(flags & 1, (flags & 17) != 16)) {
            Icon.draw(ColorPalette.CloseIcon, null, Padding.size(IdentityModifier.INSTANCE, 20.0f), this.colors.mutedColor, c, 432, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
