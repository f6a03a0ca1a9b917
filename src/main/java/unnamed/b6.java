/*
 * SideEffect lambdas (R8-merged, picked by kind). Kind 0 (dialog window, onDismissRequest,
 * properties, layout direction): updates the dialog window's parameters after each composition.
 * Kind 1 (initial value, animation, target value, spec): when the initial or target value or the
 * spec differ from the animation's, the infinite transition's float animation (TransitionAnimationState) is updated.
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
        TransitionAnimationState animation = (TransitionAnimationState) this.b;
        Float initial = (Float) this.a;
        Float target = (Float) this.c;
        if (!initial.equals(animation.initialValue) || !target.equals(animation.targetValue)
                || animation.animation == null || animation.animation.animationSpec != this.d) {
            animation.c(initial, target, (pz0) this.d);
        }
        return Unit.INSTANCE;
    }
}
