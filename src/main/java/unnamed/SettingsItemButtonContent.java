/*
 * A settings item's button content: the icon (22 dp, accent colour) when there is one, a gap, then
 * a column (the rest of the width, beside an icon) with the text (title-medium when large, body-large otherwise, in the button's content
 * colour) and the subtitle (body-small, muted) when there is one.
 */
package unnamed;

public final class SettingsItemButtonContent implements Cancellable {
    public final ky0 icon;
    public final Object text;
    public final boolean large;
    public final String subtitle;
    public final fn colors;

    public SettingsItemButtonContent(ky0 icon, Object text, boolean large, String subtitle, fn colors) {
        this.icon = icon;
        this.text = text;
        this.large = large;
        this.subtitle = subtitle;
        this.colors = colors;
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
            composer.V(1979130710);
            gy0.a(this.icon, null, je2.f(rf1.a, 22f), this.colors.k, composer, 0, 0);
            zm.a(je2.f(rf1.a, 12f), composer, 0);
        } else {
            composer.V(1979130711);
        }
        composer.p(false);
        gr2 typography = (gr2) composer.j(ir2.a);
        String label = String.valueOf(this.text);
        // Beside an icon the text column takes the rest of the button; a text alone keeps its own
        // width (a weighted column widens the button to all the room its row has).
        zm.layout(composer, this.icon != null ? (uf1) new a61(1f, true) : rf1.a, xt.a(new ef(2f, new l2(4)), lt0.t, composer, 6), () -> {
            Dialogs.text(label, ColorCodec.Unspecified, this.large ? typography.h : typography.j, composer);
            if (this.subtitle != null) {
                composer.V(1979130712);
                Dialogs.text(this.subtitle, this.colors.i, typography.l, composer);
            } else {
                composer.V(1979130713);
            }
            composer.p(false);
        });
        return Unit.INSTANCE;
    }
}
