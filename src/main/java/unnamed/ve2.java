/*
 * Compose's Snapshot under its letter name: the base of the runtime's Snapshot (one global
 * snapshot here, see Snapshot); e() is its read observer.
 */
package unnamed;

public abstract class ve2 {
    public abstract <T> T readObserver();

    /** The snapshot's read observer (told of each state read), or null. */
    public final <T> T e() {
        return readObserver();
    }
}
