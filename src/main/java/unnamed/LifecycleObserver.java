/*
 * A lifecycle observer told of every event (androidx.lifecycle's LifecycleEventObserver under the
 * long name): onStateChanged(source, event).
 */
package unnamed;

public interface LifecycleObserver extends Listener2 {
    void onStateChanged(ScopeProvider source, Event event);
}
