/*
 * Composable content lambdas (R8-merged, picked by kind) taking a scope: 1 a button's content (the
 * icon, 18 dp in the content colour, and a gap when there is one, then the text in the label-large
 * style), 9 a row's title and subtitle (as xj1, in the theme's colours).
 * 6 the home screen's Pro card (title, intro and the Get Pro button calling onClick).
 * Kinds 3 (summaryCard: colours, form) and 13 (the text field's selection drag modifier) have
 * bodies that are not in the tree: composing them fails.
 */
package unnamed;

import com.ralsafen.ntfsforge.R;

public final class gx0 implements pr0 {
    public final int a;
    public final Object b;
    public final Object c;

    public gx0(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        js0 composer = (js0) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.N(changed & 1, (changed & 0x11) != 16)) {
            composer.Q();
            return Unit.INSTANCE;
        }
        switch (this.a) {
            case 1: {
                ky0 icon = (ky0) this.c;
                if (icon != null) {
                    composer.V(-1353867300);
                    gy0.a(icon, null, je2.f(rf1.a, 18f), gy0.contentColor(composer), composer, 0, 0);
                    zm.a(je2.f(rf1.a, 8f), composer, 0);
                } else {
                    composer.V(-1353867299);
                }
                composer.p(false);
                gr2 typography = (gr2) composer.j(ir2.a);
                Dialogs.text((String) this.b, ColorCodec.Unspecified, typography.m, composer);
                return Unit.INSTANCE;
            }
            case 6: {
                // The home screen's Pro card: what Pro is, and the button that opens the offer.
                fn colors = (fn) this.b;
                gr2 typography = (gr2) composer.j(ir2.a);
                Dialogs.text(bd1.z(R.string.unlock_title, composer), colors.f, typography.h, composer);
                Dialogs.text(bd1.z(R.string.unlock_intro, composer), colors.h, typography.k, composer);
                ComponentsKt.PrimaryActionButton(bd1.z(R.string.home_get_pro, composer), (zq0) this.c, null, null, false, composer, 0, 28);
                return Unit.INSTANCE;
            }
            case 9:
                xj1.titleSubtitle((String) this.b, (String) this.c, (fn) composer.j(bo2.f), composer);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("gx0 kind " + this.a + ": content not in the tree");
        }
    }
}
