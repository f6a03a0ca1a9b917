/*
 * A double-ended list (Kotlin's ArrayDeque as the lazy list fills it): elements holds the items
 * from index head on, count of them; add(0, x) prepends, addLast appends, removeAt takes one out.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Arrays;

/**
 * Live items sit in elements from head to head+count-1, and get, add and remove offset each index
 * by head. Inserting at 0 uses a free slot before head when there is one; otherwise later items
 * shift right. Removal shifts later items left and clears the freed tail slot.
 */
public final class ItemDeque extends AbstractList {
    public Object[] elements = new Object[10];
    public int head;
    public int count;

    @Override
    public Object get(int index) {
        if (index < 0 || index >= this.count) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + this.count);
        }
        return this.elements[this.head + index];
    }

    @Override
    public int size() {
        return this.count;
    }

    public int length() {
        return this.count;
    }

    @Override
    public boolean isEmpty() {
        return this.count == 0;
    }

    @Override
    public void add(int index, Object element) {
        if (index < 0 || index > this.count) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + this.count);
        }
        // Uses the free slot just before head without shifting anything, which needs head above 0;
        // with head at 0 the insert falls through to the shifting path.
        if (index == 0 && this.head > 0) {
            this.head--;
            this.elements[this.head] = element;
            this.count++;
            return;
        }
        // Grows only when the array's last slot is in use: a full 10-slot array becomes 20 slots,
        // so the shift below has room for one more item.
        if (this.head + this.count == this.elements.length) {
            this.elements = Arrays.copyOf(this.elements, Math.max(10, this.elements.length * 2));
        }
        System.arraycopy(this.elements, this.head + index, this.elements, this.head + index + 1, this.count - index);
        this.elements[this.head + index] = element;
        this.count++;
    }

    @Override
    public boolean add(Object element) {
        add(this.count, element);
        return true;
    }

    public void addLast(Object element) {
        add(this.count, element);
    }

    @Override
    public Object remove(int index) {
        Object removed = get(index);
        System.arraycopy(this.elements, this.head + index + 1, this.elements, this.head + index, this.count - index - 1);
        this.count--;
        this.elements[this.head + this.count] = null;
        return removed;
    }

    public Object removeAt(int index) {
        return remove(index);
    }

    public Object lastOrNull() {
        return this.count == 0 ? null : this.elements[this.head + this.count - 1];
    }
}
