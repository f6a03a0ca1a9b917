/*
 * What an animation frame callback sees (Compose's AnimationScope): the current value and whether
 * the animation still runs (states the frame writes), the action that cancels it, the value's
 * vector converter and the current velocity.
 */
package unnamed;

public final class AnimationStep {
    public final StateCell valueState;
    public final StateCell runningState;
    public final Action cancelAction;
    public final sq2 converter;
    public Object velocity;

    public AnimationStep(StateCell valueState, StateCell runningState, Action cancelAction, sq2 converter, Object velocity) {
        this.valueState = valueState;
        this.runningState = runningState;
        this.cancelAction = cancelAction;
        this.converter = converter;
        this.velocity = velocity;
    }
}
