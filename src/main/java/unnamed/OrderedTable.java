/*
 * An insertion-ordered array map (androidx's SimpleArrayMap as KeySetView uses it): keys and values
 * in two parallel arrays, size the number of entries, lookups by linear search with equals (null
 * keys allowed), removeAt shifting the later entries down.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public class OrderedTable {
    public Object[] keys = new Object[4];
    public Object[] values = new Object[4];
    public int size;

    public final int indexOf(Object key) {
        for (int i = 0; i < this.size; i++) {
            if (Objects.equals(this.keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public final Object keyAt(int index) {
        checkIndex(index);
        return this.keys[index];
    }

    public final Object valueAt(int index) {
        checkIndex(index);
        return this.values[index];
    }

    public final Object get(Object key) {
        int index = indexOf(key);
        return index >= 0 ? this.values[index] : null;
    }

    /** Sets key's value (appending a new entry); returns the previous value or null. */
    public final Object put(Object key, Object value) {
        int index = indexOf(key);
        if (index >= 0) {
            Object old = this.values[index];
            this.values[index] = value;
            return old;
        }
        if (this.size == this.keys.length) {
            int capacity = this.size * 2;
            this.keys = Arrays.copyOf(this.keys, capacity);
            this.values = Arrays.copyOf(this.values, capacity);
        }
        this.keys[this.size] = key;
        this.values[this.size] = value;
        this.size++;
        return null;
    }

    /** Removes the entry at index and returns its value. */
    public final Object removeAt(int index) {
        checkIndex(index);
        Object old = this.values[index];
        int tail = this.size - index - 1;
        System.arraycopy(this.keys, index + 1, this.keys, index, tail);
        System.arraycopy(this.values, index + 1, this.values, index, tail);
        this.size--;
        this.keys[this.size] = null;
        this.values[this.size] = null;
        return old;
    }

    public final void clear() {
        Arrays.fill(this.keys, 0, this.size, null);
        Arrays.fill(this.values, 0, this.size, null);
        this.size = 0;
    }

    public final boolean isEmpty() {
        return this.size == 0;
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + this.size);
        }
    }
}
