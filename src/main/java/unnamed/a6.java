/*
 * DisposableEffect lambdas (R8-merged, picked by kind). Kind 0 (the dialog window, g40): shows the
 * window, and on dispose dismisses it and disposes its composition.
 */
package unnamed;

public final class a6 implements kr0 {
    public final Object a;
    public final int b;

    public a6(Object target, int kind) {
        this.a = target;
        this.b = kind;
    }

    /** The DisposableEffectResult: its dispose runs when the effect leaves the composition. */
    public static final class Result {
        private final g40 dialog;

        Result(g40 dialog) {
            this.dialog = dialog;
        }

        public void dispose() {
            this.dialog.dismiss();
            this.dialog.b();
        }
    }

    @Override
    public Object i(Object scope) {
        if (this.b != 0) {
            throw new IllegalStateException("a6 kind " + this.b);
        }
        g40 dialog = (g40) this.a;
        dialog.show();
        return new Result(dialog);
    }
}
