/*
 * DisposableEffect lambdas (R8-merged, picked by kind). Kind 0 (the selection manager): when the
 * text field leaves the composition its selection toolbar is hidden.
 */
package unnamed;

public final class kz implements kr0 {
    public final Object a;
    public final int b;

    public kz(Object target, int kind) {
        this.a = target;
        this.b = kind;
    }

    /** The DisposableEffectResult. */
    public static final class Result {
        private final TextFieldSelectionManager manager;

        Result(TextFieldSelectionManager manager) {
            this.manager = manager;
        }

        public void dispose() {
            this.manager.o();
        }
    }

    @Override
    public Object i(Object scope) {
        if (this.b != 0) {
            throw new IllegalStateException("kz kind " + this.b);
        }
        return new Result((TextFieldSelectionManager) this.a);
    }
}
