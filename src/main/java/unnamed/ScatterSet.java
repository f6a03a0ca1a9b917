/*
 * An open-addressing hash set laid out as Compose's MutableScatterSet, so callers can walk it
 * directly: `elements` holds the slots and `metadata` one control byte per slot, eight to a long
 * (a byte below 0x80 marks a full slot and holds 7 bits of the element's hash, 0x80 an empty slot,
 * 0xFE a deleted one; the byte at index capacity is the 0xFF sentinel). A walk visits word i of
 * metadata for i up to metadata.length - 2, eight slots per word and seven in the last one.
 * `keys` and `control` are the same two arrays under the names some callers use.
 */
package unnamed;

import java.util.Arrays;

public class ScatterSet {
    private static final long EMPTY = 0x80L;
    private static final long DELETED = 0xFEL;
    private static final long SENTINEL = 0xFFL;
    private static final long ALL_EMPTY = 0x8080808080808080L;

    public long[] metadata;
    public Object[] elements;
    /** Same array as metadata. */
    public long[] control;
    /** Same array as elements. */
    public Object[] keys;
    private int capacity;
    public int size;
    private int growthLimit;

    public ScatterSet() {
        this(6);
    }

    public ScatterSet(int initialCapacity) {
        int wanted = Math.max(7, initialCapacity + initialCapacity / 7 + 1);
        init(wanted <= 7 ? 7 : (Integer.highestOneBit(wanted - 1) << 1) - 1);
    }

    private void init(int newCapacity) {
        this.capacity = newCapacity;
        int words = ((newCapacity + 1 + 7) + 7) >>> 3;
        this.metadata = new long[words];
        Arrays.fill(this.metadata, ALL_EMPTY);
        writeControl(newCapacity, SENTINEL);
        this.elements = new Object[newCapacity];
        this.control = this.metadata;
        this.keys = this.elements;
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

    private static int hash(Object element) {
        int h = (element == null ? 0 : element.hashCode()) * -862048943;
        return h ^ (h << 16);
    }

    /** Slot of element, or -1. */
    private int find(Object element) {
        int h = hash(element);
        long h2 = h & 0x7F;
        int index = (h >>> 7) & this.capacity;
        for (int probes = 0; probes < this.capacity; probes++) {
            long c = readControl(index);
            if (c == EMPTY) {
                return -1;
            }
            if (c == h2 && java.util.Objects.equals(this.elements[index], element)) {
                return index;
            }
            index = (index + 1) & this.capacity;
            if (index == this.capacity) {
                index = 0;
            }
        }
        return -1;
    }

    public final boolean contains(Object element) {
        return find(element) >= 0;
    }

    /** Adds element; false when it was already there. */
    public final boolean add(Object element) {
        if (find(element) >= 0) {
            return false;
        }
        if (this.growthLimit <= 0) {
            rehash(this.size + 1 > (this.capacity - this.capacity / 8) / 2 ? this.capacity * 2 + 1 : this.capacity);
        }
        int h = hash(element);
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
                this.elements[index] = element;
                this.size++;
                return true;
            }
            index = (index + 1) & this.capacity;
        }
    }

    /** Removes element; false when it was not there. */
    /** remove under the name the saveable holder uses (MutableScatterSet.minusAssign). */
    public final boolean discard(Object element) {
        return remove(element);
    }

    /** removeElementAt under its letter name: empties slot index (it must be full). */
    public final void i(int index) {
        writeControl(index, DELETED);
        this.elements[index] = null;
        this.size--;
    }

    public final boolean remove(Object element) {
        int index = find(element);
        if (index < 0) {
            return false;
        }
        writeControl(index, DELETED);
        this.elements[index] = null;
        this.size--;
        return true;
    }

    private void rehash(int newCapacity) {
        Object[] oldElements = this.elements;
        long[] oldMetadata = this.metadata;
        int oldCapacity = this.capacity;
        this.size = 0;
        init(newCapacity);
        for (int i = 0; i < oldCapacity; i++) {
            if (((oldMetadata[i >> 3] >> ((i & 7) << 3)) & 0xFFL) < 0x80L) {
                add(oldElements[i]);
            }
        }
    }

    public final void clear() {
        this.size = 0;
        Arrays.fill(this.metadata, ALL_EMPTY);
        writeControl(this.capacity, SENTINEL);
        Arrays.fill(this.elements, null);
        this.growthLimit = this.capacity - this.capacity / 8;
    }

    /** The walk's closing step: the visited elements are done with, so the set is emptied. */
    public final void dispatch() {
        clear();
    }

    public final int getSize() {
        return this.size;
    }

    public final int size() {
        return this.size;
    }

    public final boolean isEmpty() {
        return this.size == 0;
    }
}
