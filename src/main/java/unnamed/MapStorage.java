/*
 * A hash map laid out as Compose's MutableScatterMap (SlotHashMap and the multi-value map's
 * storage), so callers can walk it directly: keys and
 * values are parallel slot arrays and metadata holds one control byte per slot, eight to a long
 * (below 0x80: a full slot holding 7 bits of the key's hash; 0x80 empty; 0xFE deleted; 0xFF the
 * sentinel at index capacity). A walk visits words 0 .. metadata.length - 2, eight slots each and
 * seven in the last. findInsertIndex gives a key's slot, or ~slot of a newly claimed one whose key
 * and value the caller writes.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public class MapStorage {
    private static final long EMPTY = 0x80L;
    private static final long DELETED = 0xFEL;
    private static final long SENTINEL = 0xFFL;
    private static final long ALL_EMPTY = 0x8080808080808080L;

    public Object[] keys;
    public Object[] values;
    public long[] metadata;
    public int size;
    private int capacity;
    private int growthLimit;

    public MapStorage() {
        this(6);
    }

    public MapStorage(int initialCapacity) {
        int wanted = Math.max(7, initialCapacity + initialCapacity / 7 + 1);
        init(wanted <= 7 ? 7 : (Integer.highestOneBit(wanted - 1) << 1) - 1);
    }

    private void init(int newCapacity) {
        this.capacity = newCapacity;
        this.metadata = new long[(newCapacity + 1 + 7 + 7) >>> 3];
        Arrays.fill(this.metadata, ALL_EMPTY);
        writeControl(newCapacity, SENTINEL);
        this.keys = new Object[newCapacity];
        this.values = new Object[newCapacity];
        this.growthLimit = newCapacity - newCapacity / 8 - this.size;
    }

    private long readControl(int index) {
        return (this.metadata[index >> 3] >> ((index & 7) << 3)) & 0xFFL;
    }

    private void writeControl(int index, long value) {
        int word = index >> 3;
        int shift = (index & 7) << 3;
        this.metadata[word] = (this.metadata[word] & ~(0xFFL << shift)) | (value << shift);
    }

    private static int hash(Object key) {
        int h = (key == null ? 0 : key.hashCode()) * -862048943;
        return h ^ (h << 16);
    }

    /** The slot of key, or -1. */
    public int findIndex(Object key) {
        int h = hash(key);
        long h2 = h & 0x7F;
        int index = (h >>> 7) & this.capacity;
        for (int probes = 0; probes <= this.capacity; probes++) {
            if (index == this.capacity) {
                index = 0;
            }
            long c = readControl(index);
            if (c == EMPTY) {
                return -1;
            }
            if (c == h2 && Objects.equals(this.keys[index], key)) {
                return index;
            }
            index = (index + 1) & this.capacity;
        }
        return -1;
    }

    /**
     * The slot of key when present; otherwise claims a free slot for it (growing the table when
     * needed) and returns ~slot: the caller then writes keys[slot] and values[slot].
     */
    public int findInsertIndex(Object key) {
        int found = findIndex(key);
        if (found >= 0) {
            return found;
        }
        if (this.growthLimit <= 0) {
            rehash(this.size + 1 > (this.capacity - this.capacity / 8) / 2 ? this.capacity * 2 + 1 : this.capacity);
        }
        int h = hash(key);
        int index = (h >>> 7) & this.capacity;
        while (true) {
            if (index == this.capacity) {
                index = 0;
            }
            long c = readControl(index);
            if (c == EMPTY || c == DELETED) {
                if (c == EMPTY) {
                    this.growthLimit--;
                }
                writeControl(index, h & 0x7F);
                this.keys[index] = key;
                this.size++;
                return ~index;
            }
            index = (index + 1) & this.capacity;
        }
    }

    public Object get(Object key) {
        int index = findIndex(key);
        return index >= 0 ? this.values[index] : null;
    }

    public void set(Object key, Object value) {
        int index = findInsertIndex(key);
        if (index < 0) {
            index = ~index;
        }
        this.keys[index] = key;
        this.values[index] = value;
    }

    /** Removes key; returns its value, or null when it was not there. */
    /** removeValueAt under its letter name: removes the entry in slot index; its value. */
    public Object m(int index) {
        return remove(this.keys[index]);
    }

    public Object remove(Object key) {
        int index = findIndex(key);
        if (index < 0) {
            return null;
        }
        Object old = this.values[index];
        writeControl(index, DELETED);
        this.keys[index] = null;
        this.values[index] = null;
        this.size--;
        return old;
    }

    private void rehash(int newCapacity) {
        Object[] oldKeys = this.keys;
        Object[] oldValues = this.values;
        long[] oldMetadata = this.metadata;
        int oldCapacity = this.capacity;
        this.size = 0;
        init(newCapacity);
        for (int i = 0; i < oldCapacity; i++) {
            if (((oldMetadata[i >> 3] >> ((i & 7) << 3)) & 0xFFL) < 0x80L) {
                set(oldKeys[i], oldValues[i]);
            }
        }
    }

    /** set under the name the multi-value map uses; returns the previous value. */
    public Object put(Object key, Object value) {
        int index = findInsertIndex(key);
        Object previous = null;
        if (index < 0) {
            index = ~index;
        } else {
            previous = this.values[index];
        }
        this.keys[index] = key;
        this.values[index] = value;
        return previous;
    }

    public boolean containsKey(Object key) {
        return findIndex(key) >= 0;
    }

    /** The entries as a java.util map (for equality and printing). */
    public java.util.Map toMap() {
        java.util.LinkedHashMap map = new java.util.LinkedHashMap();
        for (int i = 0; i < this.capacity; i++) {
            if (readControl(i) < 0x80L) {
                map.put(this.keys[i], this.values[i]);
            }
        }
        return map;
    }

    @Override
    public boolean equals(Object other) {
        return other == this || other instanceof MapStorage && toMap().equals(((MapStorage) other).toMap());
    }

    @Override
    public int hashCode() {
        return toMap().hashCode();
    }

    @Override
    public String toString() {
        return toMap().toString();
    }

    /** Removes every entry, keeping the capacity (MutableScatterMap.clear; added by H8). */
    public void clear() {
        this.size = 0;
        Arrays.fill(this.metadata, ALL_EMPTY);
        writeControl(this.capacity, SENTINEL);
        Arrays.fill(this.keys, null);
        Arrays.fill(this.values, null);
        this.growthLimit = this.capacity - this.capacity / 8;
    }

    public boolean isEmpty() {
        return this.size == 0;
    }
}
