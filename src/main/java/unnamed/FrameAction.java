/*
 * Captures an animation's state, duration and start and end scales for Equality.animate (invoke
 * is not in this build).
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
