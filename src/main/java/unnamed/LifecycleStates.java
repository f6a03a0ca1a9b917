/*
 * The lifecycle-bound states a screen model is collected with (ContinuationTask kind 1).
 */
package unnamed;

public interface LifecycleStates {
}
