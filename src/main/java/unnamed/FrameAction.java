/*
 * Captures an animation's state, duration and start and end scales so that invoke can replay
 * Equality.animate with them. invoke casts its first argument to the js0 composer, rejects a null
 * second argument through getClass, and returns ur2.a.
 */
package unnamed;

public final class FrameAction implements Action2 {
    public final q90 $state;
    public final long $duration;
    public final float $startScale;
    public final float $endScale;

    public FrameAction(q90 state, long duration, float startScale, float endScale, int flags) {
        this.$state = state;
        this.$duration = duration;
        this.$startScale = startScale;
        this.$endScale = endScale;
    }

    @Override // unnamed.Action2
    public final Object invoke(Object composerArg, Object changedArg) {
        js0 composer = (js0) composerArg;
        ((Integer) changedArg).getClass();
        int key = NumberUtils.toKey(1);
        Equality.animate(this.$state, this.$duration, this.$startScale, this.$endScale, composer, key);
        return ur2.a;
    }
}
