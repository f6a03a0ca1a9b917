/*
 * The dialog text button's content: text in the button's content colour, title-medium when large,
 * label-large otherwise.
 */
package unnamed;

public final class mn implements Cancellable {
    public final boolean large;
    public final String text;

    public mn(boolean large, String text) {
        this.large = large;
        this.text = text;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        js0 composer = (js0) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.N(changed & 1, (changed & 0x11) != 16)) {
            composer.Q();
            return Unit.INSTANCE;
        }
        gr2 typography = (gr2) composer.j(ir2.a);
        Dialogs.text(this.text, ColorCodec.Unspecified, this.large ? typography.h : typography.m, composer);
        return Unit.INSTANCE;
    }
}
