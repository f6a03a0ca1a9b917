/*
 * One-argument lambdas of the text field (R8-merged, picked by kind), over the field state a:
 * 0 onGloballyPositioned of the decoration box (the layout result's decoration coordinates),
 * 1 the state's onValueChange (a text change drops the handles, the preview ranges are cleared,
 * the caller's callback runs and the field recomposes), 2 onImeAction (runs the IME action
 * number through the keyboard action runner), 4 the touch-mode update of the pointer modifier
 * (isInTouchMode = the Boolean given).
 */
package unnamed;

public final class fz implements kr0 {
    public final f81 a;
    public final int b;

    public fz(f81 state, int kind) {
        this.a = state;
        this.b = kind;
    }

    @Override
    public Object i(Object arg) {
        f81 state = this.a;
        switch (this.b) {
            case 0: {
                TextLayoutResultProxy layout = state.d();
                if (layout != null) {
                    layout.c = (s41) arg;
                }
                return ur2.a;
            }
            case 1: {
                qm2 value = (qm2) arg;
                sa untransformed = state.j;
                if (untransformed == null || !value.a.g.equals(untransformed.g)) {
                    state.k.setValue(du0.None);
                }
                state.A.setValue(new on2(0L));
                state.B.setValue(new on2(0L));
                kr0 original = state.u;
                if (original != null) {
                    original.i(value);
                }
                state.b.invalidate();
                return ur2.a;
            }
            case 2:
                state.r.run(((Number) arg).intValue());
                return ur2.a;
            case 4:
                state.q.setValue(arg);
                return ur2.a;
            default:
                throw new IllegalStateException("fz kind " + this.b);
        }
    }
}
