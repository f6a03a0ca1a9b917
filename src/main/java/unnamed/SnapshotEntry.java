/*
 * One frame of a CompositionTrace: the key of a group being composed and its object key, if any.
 */
package unnamed;

public final class SnapshotEntry {
    public final int key;
    public final Object dataKey;

    public SnapshotEntry(int key, Object dataKey) {
        this.key = key;
        this.dataKey = dataKey;
    }

    @Override
    public String toString() {
        return this.dataKey != null ? "group " + this.key + " (" + this.dataKey + ")" : "group " + this.key;
    }
}
