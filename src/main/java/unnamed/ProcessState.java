/*
 * The state of a recomposer (Compose's Recomposer.State): from ShutDown (it will never recompose
 * again) to PendingWork (it has invalidations to apply).
 */
package unnamed;

public enum ProcessState {
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork
}
