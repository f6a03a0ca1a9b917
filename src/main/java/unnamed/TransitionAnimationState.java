/*
 * Compose's InfiniteTransition.TransitionAnimationState: one float animation
 * of an infinite transition (InfiniteTransition), an AnimatedFloatState. c(initial, target, spec) is updateValues:
 * new ends and spec, the animation rebuilt and the value back at the new initial value.
 */
package unnamed;

public final class TransitionAnimationState extends AnimatedFloatState {
    public TransitionAnimationState(InfiniteTransition transition, Float initialValue, Float targetValue, pz0 spec) {
        super(transition, initialValue, targetValue, spec);
    }

    public final void c(Float initialValue, Float targetValue, pz0 spec) {
        this.initialValue = initialValue;
        this.targetValue = targetValue;
        this.animation = new TargetAnimation(spec, ComposeRuntimeUtils.floatConverter, initialValue, targetValue, null);
        this.hasFinished = false;
        this.animatable.setValue(initialValue);
    }
}
