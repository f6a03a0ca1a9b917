/*
 * Snapshot state bookkeeping, kept global: there is one snapshot and no isolation, so a write is
 * seen by every thread at once and nothing is rolled back. What it keeps is observation: each
 * thread may have a read observer (a one-argument function told of every state read, as the layout
 * and draw observers use), reads may be made non-observable for a while, and apply observers (a
 * two-argument function taking the set of changed states and the snapshot) hear of every write.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public class Snapshot extends ve2 {
    /** Lock over every state's reader lists and the composers' invalidations. */
    public static final Object LOCK = new Object();
    static final Snapshot GLOBAL = new Snapshot();
    private static final ThreadLocal<Object> READ_OBSERVER = new ThreadLocal<>();
    private static final ThreadLocal<int[]> NON_OBSERVABLE = ThreadLocal.withInitial(() -> new int[1]);
    private static final ArrayList<Object> APPLY_OBSERVERS = new ArrayList<>();

    /** The snapshot of the calling thread (the global one). */
    public static Snapshot current() {
        return GLOBAL;
    }

    /** The read observer of the calling thread, or null. */
    @SuppressWarnings("unchecked")
    public <T> T readObserver() {
        return (T) READ_OBSERVER.get();
    }

    /** readObserver under the name the layout code uses. */
    public <T> T getReadObserver() {
        return readObserver();
    }

    /** Runs block with observer told of every state read on this thread, then restores. */
    public static Object observe(Object readObserver, Object block) {
        Object previous = READ_OBSERVER.get();
        READ_OBSERVER.set(readObserver);
        try {
            return FunctionCalls.call(block);
        } finally {
            READ_OBSERVER.set(previous);
        }
    }

    /** Sets the read observer of the calling thread (null: none), as a snapshot made current does. */
    public static void setReadObserver(Object readObserver) {
        READ_OBSERVER.set(readObserver);
    }

    /** Stops read observation on this thread until exitNonObservable; returns the snapshot. */
    public static Snapshot enterNonObservable() {
        NON_OBSERVABLE.get()[0]++;
        return GLOBAL;
    }

    public static void exitNonObservable(Snapshot previous) {
        int[] depth = NON_OBSERVABLE.get();
        if (depth[0] > 0) {
            depth[0]--;
        }
    }

    /** Runs block without recording its reads. */
    public static Object withoutReadObservation(Object block) {
        enterNonObservable();
        try {
            return FunctionCalls.call(block);
        } finally {
            exitNonObservable(GLOBAL);
        }
    }

    /** Registers a function (changed states, snapshot) called after each write; returns a handle that removes it. */
    public static Runnable registerApplyObserver(Object observer) {
        synchronized (APPLY_OBSERVERS) {
            APPLY_OBSERVERS.add(observer);
        }
        return () -> {
            synchronized (APPLY_OBSERVERS) {
                APPLY_OBSERVERS.remove(observer);
            }
        };
    }

    static void recordRead(MutableState state) {
        if (NON_OBSERVABLE.get()[0] > 0) {
            return;
        }
        Composer.recordRead(state);
        Object observer = READ_OBSERVER.get();
        if (observer != null) {
            FunctionCalls.call(observer, state);
        }
    }

    static void notifyWrite(MutableState state) {
        Object[] observers;
        synchronized (APPLY_OBSERVERS) {
            observers = APPLY_OBSERVERS.toArray();
        }
        java.util.Set<Object> changed = Collections.singleton(state);
        for (Object observer : observers) {
            FunctionCalls.call(observer, changed, GLOBAL);
        }
        // The observers registered through the snapshot globals (Snapshots.applyObservers).
        Snapshots.notifyApplyObservers(changed, GLOBAL);
    }
}
