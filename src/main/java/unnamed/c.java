/*
 * Content lambdas (R8-merged, picked by kind). Kind 1 (colours, message): noticeCard's content, the
 * message in the body style and the body text colour (h).
 */
package unnamed;

public final class c {
    public final fn a;
    public final String b;
    public final int d;

    public c(fn colors, String message, int kind) {
        this.a = colors;
        this.b = message;
        this.d = kind;
    }

    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        js0 composer = (js0) composerArg;
        int changed = (Integer) changedArg;
        if (this.d != 1) {
            throw new IllegalStateException("c kind " + this.d);
        }
        if (!composer.N(changed & 1, (changed & 0x11) != 16)) {
            composer.Q();
            return Unit.INSTANCE;
        }
        wn2 style = ((gr2) composer.j(ir2.a)).k;
        cn2.b(this.b, null, this.a.h, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
        return Unit.INSTANCE;
    }
}
