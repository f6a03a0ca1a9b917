/*
 * An insertion-ordered mutable map kept in parallel key/value arrays (Kotlin's MapBuilder as its
 * values view uses it): count, lookups by key or value index, removal by index, and freeze, after
 * which ensureMutable refuses changes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

public final class IndexedMap {
    private final ArrayList keys = new ArrayList();
    private final ArrayList values = new ArrayList();
    /**
     * Always kept equal to keys.size() after each add, removal or clear; the values iterator's
     * hasNext reads it.
     */
    public int count;
    /**
     * Bumped on add, removal and clear, but not when put replaces the value of an existing key, so
     * such a replace does not trip a running iterator.
     */
    private int modCount;
    private boolean frozen;

    public void ensureMutable() {
        if (this.frozen) {
            throw new UnsupportedOperationException();
        }
    }

    public void freeze() {
        this.frozen = true;
    }

    public boolean isEmpty() {
        return this.count == 0;
    }

    /**
     * Linear scan with equals, so lookups cost one pass over the keys.
     */
    public int indexOfKey(Object key) {
        return this.keys.indexOf(key);
    }

    public int indexOfValue(Object value) {
        for (int i = 0; i < this.values.size(); i++) {
            if (Objects.equals(this.values.get(i), value)) {
                return i;
            }
        }
        return -1;
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    public Object get(Object key) {
        int index = indexOfKey(key);
        return index < 0 ? null : this.values.get(index);
    }

    public Object put(Object key, Object value) {
        ensureMutable();
        int index = indexOfKey(key);
        if (index >= 0) {
            // An existing key keeps its place in insertion order, and its old value is returned.
            return this.values.set(index, value);
        }
        this.keys.add(key);
        this.values.add(value);
        this.count = this.keys.size();
        this.modCount++;
        return null;
    }

    /**
     * ArrayList.remove shifts every later entry down by one, in both lists together so keys and
     * values stay aligned.
     */
    public void removeAt(int index) {
        ensureMutable();
        this.keys.remove(index);
        this.values.remove(index);
        this.count = this.keys.size();
        this.modCount++;
    }

    public void clear() {
        ensureMutable();
        this.keys.clear();
        this.values.clear();
        this.count = 0;
        this.modCount++;
    }

    /** The values in insertion order; remove() drops the entry just returned. */
    public Iterator valuesIterator() {
        return new Iterator() {
            int next;
            int last = -1;
            int expected = IndexedMap.this.modCount;

            @Override
            public boolean hasNext() {
                // Does not check modCount; only next() detects outside changes.
                return this.next < IndexedMap.this.count;
            }

            @Override
            public Object next() {
                if (this.expected != IndexedMap.this.modCount) {
                    throw new ConcurrentModificationException();
                }
                // The index check is needed because count can shrink below next after entries are
                // removed.
                if (this.next >= IndexedMap.this.count) {
                    throw new NoSuchElementException();
                }
                // Remembers the index just returned so that remove() knows which entry to drop.
                this.last = this.next++;
                return IndexedMap.this.values.get(this.last);
            }

            @Override
            public void remove() {
                if (this.last < 0) {
                    throw new IllegalStateException();
                }
                removeAt(this.last);
                // Later entries shifted down by one, so the next unread entry is now at last:
                // after returning index 2 and removing it, the old index 3 is read next as index
                // 2.
                this.next = this.last;
                this.last = -1;
                // removeAt bumped modCount, so the iterator takes the new count to avoid failing
                // on its own removal.
                this.expected = IndexedMap.this.modCount;
            }
        };
    }
}
