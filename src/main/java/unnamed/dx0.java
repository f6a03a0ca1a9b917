/*
 * Content lambdas (R8-merged, picked by kind). Kind 1 (features, colours): featureListCard's rows,
 * one per feature string id: the check icon in the accent colour (k), a gap, then the feature text
 * in the body style and the title colour (f).
 */
package unnamed;

import java.util.List;

public final class dx0 {
    public final List a;
    public final fn b;
    public final int c;

    public dx0(List features, fn colors, int kind) {
        this.a = features;
        this.b = colors;
        this.c = kind;
    }

    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        js0 composer = (js0) composerArg;
        int changed = (Integer) changedArg;
        if (this.c != 1) {
            throw new IllegalStateException("dx0 kind " + this.c);
        }
        if (!composer.N(changed & 1, (changed & 0x11) != 16)) {
            composer.Q();
            return Unit.INSTANCE;
        }
        fn colors = this.b;
        wn2 style = ((gr2) composer.j(ir2.a)).k;
        for (Object item : this.a) {
            String text = bd1.z(((Number) item).intValue(), composer);
            zm.layout(composer, je2.a, b72.a(new ef(10.0F, new l2(4)), lt0.r, composer, 0), () -> {
                gy0.a(ln.v, null, je2.f(rf1.a, 18.0F), colors.k, composer, 0, 0);
                cn2.b(text, new a61(1.0F, true), colors.f, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0,
                        131064);
            });
        }
        return Unit.INSTANCE;
    }
}
