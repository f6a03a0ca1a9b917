/*
 * Captures an animation's state, duration and start and end scales so that invoke can replay
 * Equality.animate with them. invoke casts its first argument to the js0 composer, rejects a null
 * second argument through getClass, and returns ur2.a.
 */
package unnamed;

public final class FrameAction implements Action2 {
    public final Object $state;
    public final long $duration;
    public final float $startScale;
    public final float $endScale;

    public FrameAction(Object state, long duration, float startScale, float endScale, int flags) {
        this.$state = state;
        this.$duration = duration;
        this.$startScale = startScale;
        this.$endScale = endScale;
    }

}
