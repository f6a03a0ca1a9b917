/*
 * One-argument lambdas (R8-merged, picked by kind). Kind 21 (infinite transition, its animation):
 * the DisposableEffect that adds the animation to the transition and removes it on dispose.
 * Kind 10 (the text field's state and cursor brush) is not in the tree: it fails.
 */
package unnamed;

public final class q implements kr0 {
    public final int a;
    public final Object b;
    public final Object c;

    public q(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    /** The DisposableEffectResult of kind 21. */
    public static final class Result {
        private final InfiniteTransition transition;
        private final TransitionAnimationState animation;

        Result(InfiniteTransition transition, TransitionAnimationState animation) {
            this.transition = transition;
            this.animation = animation;
        }

        public void dispose() {
            this.transition.e(this.animation);
        }
    }

    @Override
    public Object i(Object arg) {
        if (this.a == 21) {
            InfiniteTransition transition = (InfiniteTransition) this.b;
            TransitionAnimationState animation = (TransitionAnimationState) this.c;
            transition.d(animation);
            return new Result(transition, animation);
        }
        throw new IllegalStateException("q kind " + this.a + ": body not in the tree");
    }
}
