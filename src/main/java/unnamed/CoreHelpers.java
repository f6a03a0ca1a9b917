/*
 * Compose runtime helpers under the name the lazy list and drive list callbacks use: reading the
 * current snapshot without observation (Snapshot.withoutReadObservation inlined: current,
 * makeCurrentNonObservable, restoreNonObservable) and rememberSaveable (x31.z).
 */
package unnamed;

public final class CoreHelpers {
    private CoreHelpers() {
    }

    /** The calling thread's snapshot. */
    public static Snapshot currentSnapshot() {
        return Snapshot.current();
    }

    /** Stops read observation on this thread; returns the snapshot that was current. */
    public static Snapshot makeCurrentNonObservable(Snapshot snapshot) {
        return Snapshot.enterNonObservable();
    }

    /** Undoes makeCurrentNonObservable: reads are observed again as before. */
    public static void restoreNonObservable(Snapshot snapshot, Snapshot previous, Object readObserver) {
        Snapshot.exitNonObservable(previous);
    }

    /** The value init makes, remembered while the inputs stay equal (no saved-state registry here). */
    public static Object rememberSaveable(Object[] inputs, ActionCallback init, js0 composer, int changed) {
        return x31.z(inputs, init, composer, changed);
    }
}
