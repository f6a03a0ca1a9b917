/*
 * SideEffect lambdas (R8-merged, picked by kind). Kind 0 (dialog window, onDismissRequest,
 * properties, layout direction): updates the dialog window's parameters after each composition.
 * Kind 1 (initial value, animation, target value, spec) updates an infinite transition's float
 * animation (qz0), whose class is not in the tree yet: it fails.
 */
package unnamed;

public final class b6 implements zq0 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final int e;

    public b6(Object first, Object second, Object third, Object fourth, int kind) {
        this.a = first;
        this.b = second;
        this.c = third;
        this.d = fourth;
        this.e = kind;
    }

    @Override
    public Object invoke() {
        if (this.e == 0) {
            ((g40) this.a).a((zq0) this.b, (d40) this.c, (t41) this.d);
            return Unit.INSTANCE;
        }
        throw new IllegalStateException("b6 kind " + this.e + ": the infinite transition is not in the tree");
    }
}
