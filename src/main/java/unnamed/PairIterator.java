/*
 * Iterates a flat array of alternating keys and values, wrapping each pair in a MutableEntry bound
 * to the owning table.
 */
package unnamed;

public final class PairIterator extends EntryArrayIterator {
    public final MapEntryOwner table;

    public PairIterator(MapEntryOwner mapBuilder) {
        table = mapBuilder;
    }

    @Override
    public final Object next() {
        int i = index;
        // Each call consumes a key and its value, so entries must hold an even number of slots.
        index = i + 2;
        Object key = entries[i];
        Object value = entries[i + 1];
        MapEntryOwner builder = table;
        return new MutableEntry(builder, key, value);
    }
}
