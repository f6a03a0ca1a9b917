/*
 * The content of ComposeComponents' progress button: a composable lambda over the button's
 * RowScope that shows the captured progress text (kind 0) in the button's content colour and
 * text style, which the button provides.
 */
package unnamed;

public final class LabelContent implements Function3 {
    public final int kind;
    public final String text;

    public LabelContent(int kind, String text) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public Object invoke(Object scope, Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = ((Integer) changedObj).intValue();
        if (this.kind != 0) {
            throw new IllegalStateException("LabelContent kind " + this.kind);
        }
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            // Colour, sizes and style left to their defaults (mask 131070): the button's
            // LocalContentColor and text style apply.
            Text.TextComposable(this.text, ModifierCompanion.INSTANCE, ColorCodec.Unspecified, 0L, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
