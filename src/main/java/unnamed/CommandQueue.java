/*
 * A growable array of objects (Compose's MutableVector): items holds the elements in its first
 * size entries and grows by doubling; content and elements name the same array. push/add/enqueue
 * append, removeAt takes one out and shifts the rest down.
 */
package unnamed;

import java.util.Arrays;

public final class CommandQueue {
    public Object[] items;
    public Object[] content;
    public Object[] elements;
    public int size;

    public CommandQueue(Object[] initial) {
        setArray(initial);
    }

    private void setArray(Object[] array) {
        this.items = array;
        this.content = array;
        this.elements = array;
    }

    public final boolean add(Object element) {
        if (this.size == this.items.length) {
            setArray(Arrays.copyOf(this.items, Math.max(16, this.items.length * 2)));
        }
        this.items[this.size++] = element;
        return true;
    }

    public final void push(Object element) {
        add(element);
    }

    public final void enqueue(Object element) {
        add(element);
    }

    public final Object removeAt(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("index " + index + " size " + this.size);
        }
        Object removed = this.items[index];
        System.arraycopy(this.items, index + 1, this.items, index, this.size - index - 1);
        this.size--;
        this.items[this.size] = null;
        return removed;
    }

    public final void clear() {
        Arrays.fill(this.items, 0, this.size, null);
        this.size = 0;
    }

    public final boolean isEmpty() {
        return this.size == 0;
    }

    public final Object get(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("index " + index + " size " + this.size);
        }
        return this.items[index];
    }
}
