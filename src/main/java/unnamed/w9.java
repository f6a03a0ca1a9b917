/*
 * DisposableEffect lambdas (R8-merged, picked by kind). Kind 1 (field state, input service, value,
 * IME options): when the options change while the field has focus, the input session is started
 * again with them (nothing to undo on dispose).
 */
package unnamed;

public final class w9 implements kr0 {
    public final f81 a;
    public final TextInputService b;
    public final qm2 c;
    public final py0 d;
    public final int e;

    public w9(f81 state, TextInputService inputService, qm2 value, py0 imeOptions, int kind) {
        this.a = state;
        this.b = inputService;
        this.c = value;
        this.d = imeOptions;
        this.e = kind;
    }

    /** The DisposableEffectResult: nothing happens on dispose. */
    public static final class Result {
        public void dispose() {
        }
    }

    @Override
    public Object i(Object scope) {
        if (this.e != 1) {
            throw new IllegalStateException("w9 kind " + this.e);
        }
        if (this.b != null && this.a.b()) {
            ComposeScreens.startInputSession(this.b, this.a, this.c, this.d, sp2.IDENTITY);
        }
        return new Result();
    }
}
