/*
 * A mutable hash map builder (the persistent hash map's builder as its values view uses it):
 * count, containsValue, clear, and an iterator over the values that can remove.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Wraps a LinkedHashMap, so values come back in first-insertion order, and keeps count equal to
 * the map's size after every put, remove, clear and iterator removal.
 */
public final class ChainedMap {
    private final LinkedHashMap map = new LinkedHashMap();
    /**
     * Mirrors the map's size so readers need no map call; each mutating method refreshes it.
     */
    public int count;

    public boolean containsKey(Object key) {
        return this.map.containsKey(key);
    }

    public boolean containsValue(Object value) {
        return this.map.containsValue(value);
    }

    public Object get(Object key) {
        return this.map.get(key);
    }

    public Object put(Object key, Object value) {
        Object old = this.map.put(key, value);
        // Re-reading the size covers replacement: putting key A twice returns the first value on
        // the second call and leaves count at 1.
        this.count = this.map.size();
        return old;
    }

    public Object remove(Object key) {
        Object old = this.map.remove(key);
        this.count = this.map.size();
        return old;
    }

    public void clear() {
        this.map.clear();
        this.count = 0;
    }

    public Iterator valuesIterator() {
        final Iterator values = this.map.values().iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return values.hasNext();
            }

            @Override
            public Object next() {
                return values.next();
            }

            @Override
            public void remove() {
                values.remove();
                // Removal through the values view shrinks the map, so count is re-read here;
                // otherwise it would stay one too high.
                ChainedMap.this.count = ChainedMap.this.map.size();
            }
        };
    }
}
