/*
 * A mutable snapshot under its letter name (Compose's MutableSnapshot), made with a fresh id
 * (ActionWrapper kind 5). Snapshots are global here (see Snapshot), so it adds only its own id and
 * observers: reads made while it is current go to its read observer.
 */
package unnamed;

public final class li1 extends Snapshot {
    public final long id;
    public final SnapshotIdSet invalid;
    public final Transform readObserver;
    public final Transform writeObserver;

    public li1(long id, SnapshotIdSet invalid, Transform readObserver, Transform writeObserver) {
        this.id = id;
        this.invalid = invalid;
        this.readObserver = readObserver;
        this.writeObserver = writeObserver;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T readObserver() {
        return (T) this.readObserver;
    }
}
