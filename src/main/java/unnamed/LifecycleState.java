/*
 * The state of a lifecycle (androidx.lifecycle's Lifecycle.State), in order: DESTROYED,
 * INITIALIZED, CREATED, STARTED, RESUMED.
 */
package unnamed;

public enum LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED;

    public boolean isAtLeast(LifecycleState state) {
        return compareTo(state) >= 0;
    }
}
