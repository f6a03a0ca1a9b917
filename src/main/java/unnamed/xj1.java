/*
 * A row's title and subtitle column content (ColumnScope content of iconRow, R8 kind 7): the title
 * in the body-large style and title colour (colours f), then the subtitle, when there is one, in
 * the body-small style and secondary colour (colours h).
 */
package unnamed;

public final class xj1 {
    public final fn a;
    public final String b;
    public final String c;
    public final int d;

    public xj1(fn colors, String title, String subtitle, int kind) {
        this.a = colors;
        this.b = title;
        this.c = subtitle;
        this.d = kind;
    }

    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        js0 composer = (js0) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.N(changed & 1, (changed & 0x11) != 16)) {
            composer.Q();
            return Unit.INSTANCE;
        }
        fn colors = this.a != null ? this.a : (fn) composer.j(bo2.f);
        titleSubtitle(this.b, this.c, colors, composer);
        return Unit.INSTANCE;
    }

    static void titleSubtitle(String title, String subtitle, fn colors, js0 composer) {
        gr2 typography = (gr2) composer.j(ir2.a);
        cn2.b(title, null, colors.f, 0L, 0L, null, 0L, 0, false, 0, 0, typography.j, composer, 0, 0, 131066);
        if (subtitle != null) {
            composer.V(-1402339010);
            cn2.b(subtitle, null, colors.h, 0L, 0L, null, 0L, 0, false, 0, 0, typography.l, composer, 0, 0, 131066);
        } else {
            composer.V(-1402339011);
        }
        composer.p(false);
    }
}
