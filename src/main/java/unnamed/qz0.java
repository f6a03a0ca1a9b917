/*
 * Compose's InfiniteTransition.TransitionAnimationState under its letter name: one float animation
 * of an infinite transition (sz0), an AnimatedFloatState. c(initial, target, spec) is updateValues:
 * new ends and spec, the animation rebuilt and the value back at the new initial value.
 */
package unnamed;

public final class qz0 extends AnimatedFloatState {
    public qz0(sz0 transition, Float initialValue, Float targetValue, pz0 spec) {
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
