/*
 * Removes a back callback's lifecycle observer from its lifecycle (one of the callback's
 * closeables, run when the callback is removed).
 */
package unnamed;

public final class ObserverDisposer implements Runnable {
    public final LifecycleTracker lifecycle;
    public final LifecycleCallbackObserver observer;

    public ObserverDisposer(LifecycleTracker lifecycle, LifecycleCallbackObserver observer) {
        this.lifecycle = lifecycle;
        this.observer = observer;
    }

    @Override
    public void run() {
        this.lifecycle.removeObserver(this.observer);
    }
}
