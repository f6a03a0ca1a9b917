/*
 * A lifecycle event observer (androidx.lifecycle's LifecycleEventObserver) under its letter name:
 * e(owner, event) is onStateChanged.
 */
package unnamed;

public interface q81 extends Listener2 {
    void e(s81 owner, m81 event);
}
