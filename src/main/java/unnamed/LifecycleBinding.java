/*
 * Pairs the lifecycle-bound states of a screen with the callback that receives its model
 * (ContinuationTask kind 1 builds one per call).
 */
package unnamed;

public final class LifecycleBinding {
    public final LifecycleStates states;
    public final ModelCallback callback;

    public LifecycleBinding(LifecycleStates states, ModelCallback callback) {
        this.states = states;
        this.callback = callback;
    }
}
