/*
 * The iterator of a FilteredSequence.
 */
package unnamed;

import java.util.Iterator;

/**
 * Wraps the FilteredSequence's own iterator and forwards hasNext and next unchanged, so all
 * skipping of items happens inside that iterator.
 */
public final class FilteredIterator implements Iterator {
    private final Iterator inner;

    public FilteredIterator(FilteredSequence sequence) {
        this.inner = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return this.inner.hasNext();
    }

    @Override
    public Object next() {
        return this.inner.next();
    }
}
