/*
 * A composable lambda (composer, changed) over the app colour scheme, as ForgeSupport.AboutHeader
 * gives it to its settings icon button: kind 5 draws the settings icon in the scheme's secondary
 * text colour.
 */
package unnamed;

public final class ThemedContent implements Action2 {
    /** Settings (gear) icon: a placeholder vector like ln's, the tree holds no path data. */
    public static final ky0 SETTINGS_ICON = ln.circle("Filled.Settings");

    public final SpeedListState colors;
    public final int kind;

    public ThemedContent(SpeedListState colors, int kind) {
        this.colors = colors;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (this.kind != 5) {
            throw new IllegalStateException("No themed content of kind " + this.kind);
        }
        IconView.draw(SETTINGS_ICON, null, rf1.a, this.colors.secondaryText, (Composer) composer, 0, 0);
        return Unit.INSTANCE;
    }
}
