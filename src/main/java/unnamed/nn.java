/*
 * A selectable chip's content: the icon (18 dp, in the content colour) when there is one, a gap,
 * then the text (title-small when large, label-large otherwise).
 */
package unnamed;

public final class nn implements Cancellable {
    public final boolean large;
    public final String text;
    public final ky0 icon;

    public nn(boolean large, String text, ky0 icon) {
        this.large = large;
        this.text = text;
        this.icon = icon;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        js0 composer = (js0) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.N(changed & 1, (changed & 0x11) != 16)) {
            composer.Q();
            return Unit.INSTANCE;
        }
        if (this.icon != null) {
            composer.V(-525144595);
            gy0.a(this.icon, null, je2.f(rf1.a, 18f), gy0.contentColor(composer), composer, 0, 0);
            zm.a(je2.f(rf1.a, 8f), composer, 0);
        } else {
            composer.V(-525144596);
        }
        composer.p(false);
        gr2 typography = (gr2) composer.j(ir2.a);
        Dialogs.text(this.text, ColorCodec.Unspecified, this.large ? typography.i : typography.m, composer);
        return Unit.INSTANCE;
    }
}
