/*
 * Base of the read-only list iterators of the persistent vector (kotlinx's AbstractListIterator):
 * index is the position of the next element, size the number of elements. Subclasses supply next
 * and previous; changes through the iterator are refused.
 */
package unnamed;

import java.util.ListIterator;

public abstract class ListIteratorBase implements ListIterator, o31 {
    public int index;
    public int size;

    public ListIteratorBase(int index, int size) {
        this.index = index;
        this.size = size;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public int nextIndex() {
        return this.index;
    }

    @Override
    public int previousIndex() {
        return this.index - 1;
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
