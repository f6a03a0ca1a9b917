/*
 * The base of a snapshot flow manager (Compose's SnapshotFlowManager): lock guards what readers
 * of the published values see; subscribe registers a record and returns the flow to collect,
 * swapSnapshots publishes the pending state, onRecordDetached / onStateChanged drop it, dispose
 * ends the manager. kind tells the implementation (2: single subscription).
 */
package unnamed;

public abstract class AbstractFlowManager {
    public final int kind;
    public final Object lock = new Object();

    public AbstractFlowManager(int kind) {
        this.kind = kind;
    }

    public abstract Transform subscribe(ResultMapper record);

    public abstract void onRecordDetached(ResultMapper record);

    public abstract void onStateChanged(StateChange state);

    public abstract void swapSnapshots();

    public abstract void dispose();
}
