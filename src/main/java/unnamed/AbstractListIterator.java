/*
 * The persistent vector's read-only list iterator base (kotlinx's AbstractListIterator), as the
 * trie iterator (PersistentVectorIterator) uses it: f is the position of the
 * next element, g the number of elements; size is the same count under the name other code reads
 * (set once with g). ListIteratorBase is the same class under its long name, with index/size.
 */
package unnamed;

import java.util.ListIterator;

public abstract class AbstractListIterator implements ListIterator, o31 {
    public int f;
    public int g;
    public final int size;

    public AbstractListIterator(int index, int size) {
        this.f = index;
        this.g = size;
        this.size = size;
    }

    @Override
    public boolean hasNext() {
        return this.f < this.g;
    }

    @Override
    public boolean hasPrevious() {
        return this.f > 0;
    }

    @Override
    public int nextIndex() {
        return this.f;
    }

    @Override
    public int previousIndex() {
        return this.f - 1;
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
