/*
 * The set of snapshot ids a new snapshot treats as invalid (Compose's SnapshotIdSet).
 * The app's snapshot is global with no per-snapshot records, so no id is ever invalid: the set
 * only travels with the snapshot it was made for.
 */
package unnamed;

public final class SnapshotIdSet {
}
