/*
 * LifecycleState under the name the saved-state code compares with: its constants are
 * LifecycleState's.
 */
package unnamed;

public interface LifecycleStage {
    LifecycleState DESTROYED = LifecycleState.DESTROYED;
    LifecycleState INITIALIZED = LifecycleState.INITIALIZED;
    LifecycleState CREATED = LifecycleState.CREATED;
    LifecycleState STARTED = LifecycleState.STARTED;
    LifecycleState RESUMED = LifecycleState.RESUMED;
}
