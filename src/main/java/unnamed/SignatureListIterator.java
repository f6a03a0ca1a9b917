/*
 * A read-only ListIterator over a SignatureList, starting at a given index.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class SignatureListIterator implements ListIterator<Object> {
    private final SignatureList list;
    private int position;

    public SignatureListIterator(SignatureList list, int index) {
        // index may equal size, which is the position after the last element: a list of 3 allows 0
        // to 3, and 4 or -1 throws.
        if (index < 0 || index > list.size()) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + list.size());
        }
        this.list = list;
        this.position = index;
    }

    @Override
    public boolean hasNext() {
        // size() is read on each call, not taken once when the iterator is made.
        return this.position < this.list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // The element is read at position, then position moves on: from index 0, next returns
        // element 0 and nextIndex becomes 1.
        return this.list.get(this.position++);
    }

    @Override
    public boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // position steps back first, so previous right after next returns that same element.
        return this.list.get(--this.position);
    }

    @Override
    public int nextIndex() {
        return this.position;
    }

    @Override
    public int previousIndex() {
        return this.position - 1;
    }

    /**
     * remove, set and add all throw, so nothing can change the list through this iterator.
     */
    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object e) {
        throw new UnsupportedOperationException();
    }
}
