/*
 * What a derived state computed during an observer pass tells the pass: start and done bracket its
 * calculation, during which the ObserverEntry records no reads of its own (activeCount); done then
 * records the derived state itself as read by the pass's scope.
 */
package unnamed;

public final class DerivedObserver implements DerivedStateObserver {
    public final ObserverEntry entry;

    public DerivedObserver(ObserverEntry entry) {
        this.entry = entry;
    }

    public void start(Object derivedState) {
        new ScopedCounter(1, this.entry).increment();
    }

    public void done(Object derivedState) {
        new ScopedCounter(1, this.entry).decrement();
        this.entry.recordRead(derivedState);
    }
}
