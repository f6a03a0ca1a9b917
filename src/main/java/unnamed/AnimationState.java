/*
 * The animated value of animateValueAsState (AnimateKt; Compose's Animatable as it keeps it):
 * value is the state composables read (the current value), targetValue the last target, converter
 * the value/vector converter and visibilityThreshold the spec's threshold. snapTo moves the value.
 */
package unnamed;

public final class AnimationState {
    public final MutableState value;
    public Object targetValue;
    public final RecordTransformPair converter;
    public final Object visibilityThreshold;

    public AnimationState(Object initialValue, RecordTransformPair converter, Object visibilityThreshold) {
        this.value = new MutableState(initialValue);
        this.targetValue = initialValue;
        this.converter = converter;
        this.visibilityThreshold = visibilityThreshold;
    }

    public final void snapTo(Object target) {
        this.targetValue = target;
        this.value.setValue(target);
    }
}
