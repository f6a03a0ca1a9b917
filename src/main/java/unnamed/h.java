/*
 * Composable content lambdas (R8-merged, picked by kind). Kind 1 (a state holding the current
 * content, an fv): a dialog's content, composing whatever content the state holds now.
 */
package unnamed;

public final class h {
    public final Object a;
    public final int b;

    public h(Object value, int kind) {
        this.a = value;
        this.b = kind;
    }

    public Object invoke(Object composerArg, Object changedArg) {
        js0 composer = (js0) composerArg;
        int changed = changedArg instanceof Integer ? (Integer) changedArg : 0;
        if (this.b != 1) {
            throw new IllegalStateException("h kind " + this.b);
        }
        if (!composer.N(changed & 1, (changed & 3) != 2)) {
            composer.Q();
            return Unit.INSTANCE;
        }
        fv content = (fv) ((ColorState) this.a).getValue();
        content.g(composer, Integer.valueOf(0));
        return Unit.INSTANCE;
    }
}
