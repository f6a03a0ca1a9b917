/*
 * The snapshot globals as the layout observer (SnapshotStateObserver, HfsVolume's observer form)
 * and the flow bridges see them, over this runtime's one global Snapshot: lock, the list of apply
 * observers (two-argument functions told of each write with the changed states and the snapshot;
 * replaced, never changed in place, under lock), the id counter, the thread's current snapshot
 * (a NestedSnapshot while an observer pass runs, else the global one) and read-observer merging.
 * The global snapshot applies every write at once, so advancing it has nothing pending to apply:
 * it only starts a new id, which ends the reads' current pass token.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class Snapshots {
    public static final Object lock = Snapshot.LOCK;
    /** Told of every write after the global snapshot's own apply observers. */
    public static volatile List applyObservers = Collections.emptyList();
    /** The next snapshot id; taken and bumped under lock. */
    public static int nextId = 1;
    /** The current snapshot of each thread, when an observer pass made one current. */
    public static final ThreadLocal threadSnapshot = new ThreadLocal();
    /** The read observer that observes nothing. */
    public static final UnaryFunction emptyObserver = new UnaryFunction() {
        @Override
        public Object invoke(Object value) {
            return Unit.INSTANCE;
        }
    };
    /** The global snapshot seen as a StateSnapshot: its id is the id current now. */
    static final StateSnapshot GLOBAL = new StateSnapshot() {
        @Override
        public long getId() {
            synchronized (lock) {
                return globalId;
            }
        }
    };
    static long globalId = 0;

    /** The calling thread's current snapshot. */
    public static StateSnapshot currentSnapshot() {
        Object current = threadSnapshot.get();
        return current != null ? (StateSnapshot) current : GLOBAL;
    }

    /**
     * Starts a new global snapshot id, telling readObserver of nothing (every write is already
     * applied in the global snapshot).
     */
    public static void advanceGlobalSnapshot(Object readObserver) {
        synchronized (lock) {
            globalId = nextId++;
        }
        SnapshotKt.advance();
    }

    /** Called by Snapshot for each write: a new id, then the apply observers hear of it. */
    static void notifyApplyObservers(java.util.Set changed, Object snapshot) {
        List current;
        synchronized (lock) {
            globalId = nextId++;
            current = applyObservers;
        }
        for (Object observer : current) {
            FunctionCalls.call(observer, changed, snapshot);
        }
    }

    /**
     * A read observer that tells readObserver, then parentObserver (when mergeReadObserver and it
     * is there) of each read.
     */
    public static UnaryFunction mergedReadObserver(UnaryFunction readObserver, UnaryFunction parentObserver, boolean mergeReadObserver) {
        if (!mergeReadObserver) {
            parentObserver = null;
        }
        if (readObserver == null || parentObserver == null || readObserver == parentObserver) {
            return readObserver != null ? readObserver : parentObserver;
        }
        UnaryFunction first = readObserver;
        UnaryFunction second = parentObserver;
        return new UnaryFunction() {
            @Override
            public Object invoke(Object state) {
                first.invoke(state);
                second.invoke(state);
                return Unit.INSTANCE;
            }
        };
    }
}
