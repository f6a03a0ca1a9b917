/*
 * An animation from an initial to a target value (Compose's TargetBasedAnimation): the spec, the
 * converter between the value and its animation vector, both end values and the initial velocity
 * (null: at rest).
 */
package unnamed;

public final class TargetAnimation {
    public final AnimSpec animationSpec;
    public final Object typeConverter;
    public final Object initialValue;
    public final Object targetValue;
    public final Object initialVelocity;

    public TargetAnimation(AnimSpec animationSpec, Object typeConverter, Object initialValue, Object targetValue, Object initialVelocity) {
        this.animationSpec = animationSpec;
        this.typeConverter = typeConverter;
        this.initialValue = initialValue;
        this.targetValue = targetValue;
        this.initialVelocity = initialVelocity;
    }
}
