/*
 * A snapshot-aware list (Compose's SnapshotStateList) under its letter name: f is its state
 * record, holding the current list and its modification counts. The runtime has one global
 * snapshot, so the record is the list's only one.
 */
package unnamed;

public final class kf2 {
    public pg2 f;

    public kf2() {
        this.f = new pg2(new q0(java.util.Collections.emptyList()));
    }
}
