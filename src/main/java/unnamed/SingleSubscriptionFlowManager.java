/*
 * Tracks one subscription record and keeps a pending value and a spare hi1 snapshot that
 * swapSnapshots publishes as the active value and current snapshot. The constructor stores a
 * ResultCallback into the shared bf2.h while holding bf2.c, and keeps a CleanupTask for it that
 * dispose runs before clearing all state. subscribe stores the record and always returns the same
 * snapshotFlow. onStateChanged and onRecordDetached drop pending state, and the former then swaps,
 * so readers see null.
 */
package unnamed;

public final class SingleSubscriptionFlowManager extends AbstractFlowManager {
    /**
     * Published copy of pendingValue; written under lock in swapSnapshots and dispose.
     */
    public Object activeValue;
    public Object pendingValue;
    public final DispatchFunction snapshotFlow;
    /**
     * currentSnapshot and spareSnapshot form a pair that swapSnapshots exchanges.
     */
    public hi1 currentSnapshot;
    public hi1 spareSnapshot;
    public ResultMapper subscription;
    public final CleanupTask disposer;

    public SingleSubscriptionFlowManager() {
        super(2);
        this.snapshotFlow = new DispatchFunction(27, this);

        // Create the observer and attach it
        ResultCallback listener = new ResultCallback(28, this);
        bf2.e(bf2.a);
        synchronized (bf2.c) {
            // Updated under bf2.c so concurrent constructors do not lose each other's listener.
            Snapshots.applyObservers = at.U0(Snapshots.applyObservers, listener);
        }

        // Prepare to detach the observer
        this.disposer = new CleanupTask(2, listener);
    }

    @Override
    public final void onRecordDetached(ResultMapper record) {
        pendingValue = null;
        spareSnapshot = null;
    }

    @Override
    public final void swapSnapshots() {
        synchronized (lock) {
            activeValue = pendingValue;

            // With no spare snapshot there is nothing to publish, so the current one is dropped
            // rather than swapped.
            if (spareSnapshot == null) {
                currentSnapshot = null;
            } else {
                // On the first swap a fresh hi1 is created, so after the exchange the spare slot
                // holds an object again.
                if (currentSnapshot == null) {
                    hi1 snapshot = DefaultHolder.defaultInstance;
                    currentSnapshot = new hi1();
                }
                hi1 temp = currentSnapshot;
                currentSnapshot = spareSnapshot;
                spareSnapshot = temp;
            }
        }
    }

    @Override
    public final void dispose() {
        disposer.dispose();

        // The pending fields are cleared outside the lock; only the fields read under lock are
        // reset inside it.
        pendingValue = null;
        spareSnapshot = null;

        synchronized (lock) {
            subscription = null;
            activeValue = null;
            currentSnapshot = null;
        }
    }

    @Override
    public final Transform subscribe(ResultMapper record) {
        // Re-subscribing the same record is allowed; a different record is reported but still
        // replaces the first.
        if (subscription != null && !subscription.equals(record)) {
            Logger3.reportError(
                    "Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
        }

        subscription = record;
        return snapshotFlow;
    }

    @Override
    public final void onStateChanged(StateChange state) {
        subscription = null;
        pendingValue = null;
        spareSnapshot = null;
        // Runs after spareSnapshot is nulled, so the swap sets both activeValue and
        // currentSnapshot to null.
        swapSnapshots();
    }
}
