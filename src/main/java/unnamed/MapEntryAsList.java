/*
 * The list view of an immutable map's entry set (Guava's RegularImmutableMap entry list): the
 * first count entries of the set's entries array.
 */
package unnamed;

public final class MapEntryAsList extends ImmutableCollection {
    public final ImmutableMapEntrySet set;

    public MapEntryAsList(ImmutableMapEntrySet set) {
        this.set = set;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= this.set.count) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + this.set.count);
        }
        return this.set.entries[index];
    }

    @Override
    public int size() {
        return this.set.count;
    }
}
