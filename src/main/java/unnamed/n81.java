/*
 * Lifecycle.State under its letter name: the constants are LifecycleState's.
 */
package unnamed;

public interface n81 {
    LifecycleState DESTROYED = LifecycleState.DESTROYED;
    LifecycleState INITIALIZED = LifecycleState.INITIALIZED;
    LifecycleState CREATED = LifecycleState.CREATED;
    LifecycleState STARTED = LifecycleState.STARTED;
    LifecycleState RESUMED = LifecycleState.RESUMED;
}
