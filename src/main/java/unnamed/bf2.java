/*
 * The snapshot globals (Snapshots) under their letter names: c the lock, a the empty read
 * observer, e(observer) advances the global snapshot.
 */
package unnamed;

public final class bf2 extends Snapshots {
    public static final Object c = Snapshots.lock;
    public static final UnaryFunction a = Snapshots.emptyObserver;

    private bf2() {
    }

    public static void e(Object readObserver) {
        Snapshots.advanceGlobalSnapshot(readObserver);
    }

    /** The record of state readable in the current snapshot: with one global snapshot, the record itself. */
    public static Object h(Object record) {
        return record;
    }

    /** The record readable for state (readable(record, state)): the record itself. */
    public static Object t(Object record, Object state) {
        return record;
    }

    /** The record of state writable in snapshot: the record itself (writes go to the global snapshot). */
    public static Object w(Object record, Object state, ve2 snapshot) {
        return record;
    }

    /** The current snapshot: the global one. */
    public static ve2 j() {
        return Snapshot.GLOBAL;
    }

    /** state was written in snapshot: the apply observers hear of it. */
    public static void n(ve2 snapshot, Object state) {
        Snapshots.notifyApplyObservers(java.util.Collections.singleton(state), snapshot);
    }
}
