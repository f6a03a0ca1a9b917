/*
 * An infinite transition (Compose's InfiniteTransition) as its frame loop reads it: when it
 * started (Long.MIN_VALUE before the first frame), its child animations, whether it runs, and
 * whether a child needs a refresh.
 */
package unnamed;

public final class LoopingTransition {
    public long startTimeNanos = Long.MIN_VALUE;
    public final MutableNodeList animations;
    public final StateCell runningState;
    public final StateCell pending;

    public LoopingTransition(MutableNodeList animations, StateCell runningState, StateCell pending) {
        this.animations = animations;
        this.runningState = runningState;
        this.pending = pending;
    }
}
