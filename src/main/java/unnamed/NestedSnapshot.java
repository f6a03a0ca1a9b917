/*
 * A snapshot nested in the thread's snapshot for one observer pass (layout/draw): while it is
 * current, every state read on its thread is told to readObserver (looked up at each read, so the
 * pass may merge another observer in); writes go to the global state. Its id is the parent's (the
 * global id) at the time it was taken.
 */
package unnamed;

public final class NestedSnapshot extends StateSnapshot implements UnaryFunction {
    public final WritableSnapshot parent;
    public final long threadId;
    public final long id;
    public final boolean ownsParent;
    public final boolean readOnly;
    public UnaryFunction readObserver;
    public UnaryFunction writeObserver;

    public NestedSnapshot(WritableSnapshot parent, UnaryFunction readObserver, UnaryFunction writeObserver, boolean mergeParentObservers, boolean ownsParent) {
        this.parent = parent;
        this.threadId = ThreadIdProvider.currentThreadId();
        this.id = (parent != null ? parent : Snapshots.GLOBAL).getId();
        this.ownsParent = ownsParent;
        this.readOnly = writeObserver == null;
        this.readObserver = readObserver;
        this.writeObserver = writeObserver;
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    protected Object currentReadObserver() {
        return this;
    }

    /** A read on this snapshot's thread while it is current. */
    @Override
    public Object invoke(Object state) {
        UnaryFunction observer = this.readObserver;
        if (observer != null) {
            observer.invoke(state);
        }
        return Unit.INSTANCE;
    }
}
