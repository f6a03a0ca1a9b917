/*
 * A snapshot as the layout observer uses it: its id, a read-only nested snapshot taken with a read
 * observer, making it the thread's current snapshot (and restoring the previous one), disposing
 * it. Over the one global Snapshot there is no isolation: a nested snapshot only adds its read
 * observer to the thread's reads while it is current.
 */
package unnamed;

public abstract class StateSnapshot {
    public abstract long getId();

    /** A read-only snapshot nested in this one whose reads go to readObserver. */
    public NestedSnapshot takeNestedSnapshot(UnaryFunction readObserver) {
        return new NestedSnapshot(null, readObserver, null, false, false);
    }

    /** Makes this the thread's current snapshot; returns the one it replaced (or null). */
    public StateSnapshot makeCurrent() {
        StateSnapshot previous = (StateSnapshot) Snapshots.threadSnapshot.get();
        this.replacedReadObserver = Snapshot.current().readObserver();
        Snapshots.threadSnapshot.set(this);
        Snapshot.setReadObserver(currentReadObserver());
        return previous;
    }

    /**
     * Makes previous (a snapshot makeCurrent returned, or null) the thread's current one again,
     * with the read observer the thread had before the current one was made current.
     */
    public static void restoreCurrent(StateSnapshot previous) {
        StateSnapshot current = (StateSnapshot) Snapshots.threadSnapshot.get();
        Snapshots.threadSnapshot.set(previous);
        Snapshot.setReadObserver(current != null ? current.replacedReadObserver : null);
    }

    /** The thread's read observer this snapshot replaced when it was made current. */
    protected Object replacedReadObserver;

    /** The read observer reads made while this snapshot is current go to, or null. */
    protected Object currentReadObserver() {
        return null;
    }

    /** Ends the snapshot; the global one keeps every write, so nothing is released. */
    public void dispose() {
    }
}
