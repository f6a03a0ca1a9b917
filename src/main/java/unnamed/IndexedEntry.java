/*
 * An entry with the key it is sorted by (IndexedKeyComparator orders entry indices by sortKey).
 */
package unnamed;

public final class IndexedEntry {
    public final long sortKey;
    public final Object value;

    public IndexedEntry(long sortKey, Object value) {
        this.sortKey = sortKey;
        this.value = value;
    }
}
