/*
 * The scatter map of the multi-value map helpers (a MapStorage): indexOf finds key's slot or claims
 * a free one and returns ~slot; removeAt empties the slot at index.
 */
package unnamed;

public final class SimpleMap extends MapStorage {
    public SimpleMap() {
        super();
    }

    public int indexOf(Object key) {
        return findInsertIndex(key);
    }

    /** Removes the entry in slot index; returns its value. */
    public Object removeAt(int index) {
        return remove(this.keys[index]);
    }
}
