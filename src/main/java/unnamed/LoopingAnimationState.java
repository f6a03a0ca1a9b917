/*
 * One child animation of an infinite transition: its value state, its time-based animation, the
 * transition it belongs to, when it started playing and whether it must re-anchor or finished.
 */
package unnamed;

public final class LoopingAnimationState {
    /** A time-based animation: its target and its value / finished state at a play time. */
    public abstract static class Animation {
        public Object targetValue;

        public abstract Object valueAt(long playTimeNanos);

        public abstract boolean isFinishedAt(long playTimeNanos);
    }

    public final StateCell valueState;
    public final Animation animation;
    public final LoopingTransition parent;
    public long playStart;
    public boolean resetPending;
    public boolean finished;

    public LoopingAnimationState(StateCell valueState, Animation animation, LoopingTransition parent) {
        this.valueState = valueState;
        this.animation = animation;
        this.parent = parent;
    }
}
