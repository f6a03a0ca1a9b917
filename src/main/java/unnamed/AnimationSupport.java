/*
 * Animation frame helpers: syncState copies a frame's value into the animation state;
 * durationScale is the animation duration scale of a coroutine context (its MotionDurationScale
 * element, keyed by EqualityPolicy.KIND_TWELVE), 1 when it has none.
 */
package unnamed;

public final class AnimationSupport {
    private AnimationSupport() {
    }

    public static void syncState(AnimationStep step, Controller state) {
        state.valueState.setValue(step.valueState.getValue());
    }

    public static float durationScale(xz context) {
        Object key = EqualityPolicy.KIND_TWELVE;
        Object element = key instanceof wz ? context.k((wz) key) : null;
        return element instanceof WeightedKeyed ? ((WeightedKeyed) element).getWeight() : 1.0F;
    }
}
