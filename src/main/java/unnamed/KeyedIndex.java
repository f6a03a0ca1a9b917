/*
 * The hash map MapBuilder groups entries in (MapStorage, androidx's MutableScatterMap); find is
 * findInsertIndex: the key's slot, or ~slot of a newly claimed one the caller fills.
 */
package unnamed;

public class KeyedIndex extends MapStorage {
    public KeyedIndex(int initialCapacity) {
        super(initialCapacity);
    }

    public final int find(Object key) {
        return findInsertIndex(key);
    }
}
