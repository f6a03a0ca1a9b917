/*
 * A growable list of objects backed by a plain array (androidx's MutableObjectList): the callers
 * read the backing array directly as data, content or elements (always the same array) and the
 * element count as size.
 */
package unnamed;

import java.util.Arrays;
import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * Keeps its elements in the first size slots of one backing array and nulls slots as they are
 * emptied. The fields data, content and elements all point at that array, and setArray reassigns
 * all three together whenever it grows, so a caller reading any of them sees the same storage.
 */
public class ObjectArrayList {
    public Object[] data;
    public Object[] content;
    public Object[] elements;
    public int size;

    public ObjectArrayList() {
        this(16);
    }

    public ObjectArrayList(int initialCapacity) {
        setArray(initialCapacity == 0 ? new Object[0] : new Object[initialCapacity]);
    }

    private void setArray(Object[] array) {
        this.data = array;
        this.content = array;
        this.elements = array;
    }

    /**
     * Grows to the larger of the needed capacity and 1.5 times the current length: from length 16
     * with 17 needed, the new length is 24; from length 0, 0 * 3 / 2 is 0, so the needed capacity
     * is used.
     */
    private void ensureCapacity(int capacity) {
        if (data.length < capacity) {
            setArray(Arrays.copyOf(data, Math.max(capacity, data.length * 3 / 2)));
        }
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public boolean isNotEmpty() {
        return size != 0;
    }

    public boolean add(Object element) {
        ensureCapacity(size + 1);
        data[size++] = element;
        return true;
    }

    public boolean addAll(ObjectArrayList other) {
        // Returns false and leaves the array untouched when other is empty.
        if (other.size == 0) {
            return false;
        }
        ensureCapacity(size + other.size);
        System.arraycopy(other.data, 0, data, size, other.size);
        size += other.size;
        return true;
    }

    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " must be in 0.." + (size - 1));
        }
        return data[index];
    }

    public Object removeAt(int index) {
        Object removed = get(index);
        // Shifts the later elements down one slot unless the last element is removed; the emptied
        // last slot is then nulled so the array keeps no stale reference.
        if (index != size - 1) {
            System.arraycopy(data, index + 1, data, index, size - index - 1);
        }
        data[--size] = null;
        return removed;
    }

    public boolean contains(Object element) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(data[i], element)) {
                return true;
            }
        }
        return false;
    }

    /** The only element; throws unless the list holds exactly one. */
    public Object soleElement() {
        if (size != 1) {
            throw new NoSuchElementException("ObjectList has " + size + " elements, expected exactly one.");
        }
        return data[0];
    }

    public void clear() {
        Arrays.fill(data, 0, size, null);
        size = 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            // An element that is this list itself prints as (this), so printing it does not
            // recurse.
            sb.append(data[i] == this ? "(this)" : data[i]);
        }
        return sb.append(']').toString();
    }
}
