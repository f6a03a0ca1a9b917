/*
 * An int-keyed hash map laid out as Compose's IntObjectMap, over MapStorage's scatter layout:
 * slots are the values and controlBytes the control bytes (eight to a long), kept the same arrays
 * as MapStorage's values and metadata after every write, so callers can walk them directly.
 */
package unnamed;

public class IntKeyMap extends MapStorage {
    public Object[] slots;
    public long[] controlBytes;

    public IntKeyMap() {
        super();
        syncArrays();
    }

    public IntKeyMap(int initialCapacity) {
        super(initialCapacity);
        syncArrays();
    }

    /** Points slots and controlBytes at the current arrays (a write may have grown them). */
    protected final void syncArrays() {
        this.slots = this.values;
        this.controlBytes = this.metadata;
    }

    /** The value for key, or null. */
    public final Object lookup(int key) {
        return get(Integer.valueOf(key));
    }

    @Override
    public int findInsertIndex(Object key) {
        int index = super.findInsertIndex(key);
        syncArrays();
        return index;
    }

    @Override
    public void set(Object key, Object value) {
        super.set(key, value);
        syncArrays();
    }

    @Override
    public Object put(Object key, Object value) {
        Object previous = super.put(key, value);
        syncArrays();
        return previous;
    }

    @Override
    public Object remove(Object key) {
        Object previous = super.remove(key);
        syncArrays();
        return previous;
    }

    @Override
    public void clear() {
        super.clear();
        syncArrays();
    }
}
