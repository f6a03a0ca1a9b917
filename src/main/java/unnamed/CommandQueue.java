/*
 * A growable array of objects (Compose's MutableVector) over a caller-supplied backing array. Files
 * read the backing array directly as items, content, data or elements (the same array; only this
 * class replaces it, always all of them together) and the element count as size. push/add/enqueue
 * append, removeAt takes one out and shifts the rest down. MutableNodeList and MutableVector (the letter
 * name) are this class under their names.
 */
package unnamed;

import java.util.Arrays;

public class CommandQueue {
    public Object[] content;
    public Object[] items;
    public Object[] data;
    public Object[] elements;
    public int size;

    public CommandQueue(Object[] initial) {
        setArray(initial);
    }

    private void setArray(Object[] array) {
        this.content = array;
        this.items = array;
        this.data = array;
        this.elements = array;
        changed();
    }

    /** Called after the array or the size changed (subclasses keep alias fields in step). */
    protected void changed() {
    }

    private void ensureCapacity(int capacity) {
        if (this.content.length < capacity) {
            setArray(Arrays.copyOf(this.content, Math.max(capacity, this.content.length * 2)));
        }
    }

    public final boolean add(Object element) {
        ensureCapacity(this.size + 1);
        this.content[this.size] = element;
        this.size++;
        changed();
        return true;
    }

    public final void add(int index, Object element) {
        ensureCapacity(this.size + 1);
        System.arraycopy(this.content, index, this.content, index + 1, this.size - index);
        this.content[index] = element;
        this.size++;
        changed();
    }

    public final Object get(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("Index " + index + ", size " + this.size);
        }
        return this.content[index];
    }

    public final Object removeAt(int index) {
        Object removed = get(index);
        if (index != this.size - 1) {
            System.arraycopy(this.content, index + 1, this.content, index, this.size - index - 1);
        }
        this.size--;
        this.content[this.size] = null;
        changed();
        return removed;
    }

    public final boolean remove(Object element) {
        int index = indexOf(element);
        if (index < 0) {
            return false;
        }
        removeAt(index);
        return true;
    }

    public final int indexOf(Object element) {
        for (int i = 0; i < this.size; i++) {
            if (java.util.Objects.equals(this.content[i], element)) {
                return i;
            }
        }
        return -1;
    }

    public final boolean contains(Object element) {
        return indexOf(element) >= 0;
    }

    public final void clear() {
        Arrays.fill(this.content, 0, this.size, null);
        this.size = 0;
        changed();
    }

    public final boolean isEmpty() {
        return this.size == 0;
    }

    public final boolean isNotEmpty() {
        return this.size != 0;
    }

    public final void push(Object element) {
        add(element);
    }

    public final void enqueue(Object element) {
        add(element);
    }

    /** Inserts the elements of other at index, in their order. */
    public final boolean addAll(int index, CommandQueue other) {
        if (other.size == 0) {
            return false;
        }
        ensureCapacity(this.size + other.size);
        System.arraycopy(this.content, index, this.content, index + other.size, this.size - index);
        System.arraycopy(other.content, 0, this.content, index, other.size);
        this.size += other.size;
        changed();
        return true;
    }
}
