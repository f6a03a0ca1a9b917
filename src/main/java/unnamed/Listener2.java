/*
 * A lifecycle observer (androidx.lifecycle's LifecycleObserver): the marker type observers added
 * to a lifecycle have; LifecycleListener adds the callbacks.
 */
package unnamed;

public interface Listener2 {
}
