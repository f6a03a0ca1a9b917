/*
 * The iterator of IndexedSequence (Kotlin IndexingIterator): source's elements as xy0(index, value).
 */
package unnamed;

import java.util.Iterator;

public final class IndexedCursor implements Iterator<Object> {
    public final Iterator source;
    /**
     * Position given to the next element; it is incremented before the check below.
     */
    public int index;

    public IndexedCursor(Iterator source) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public Object next() {
        int i = this.index;
        this.index = i + 1;
        // After Integer.MAX_VALUE elements the counter wraps to a negative number, and
        // CollectionUtils.throwIndexOverflow is called before the source is read.
        if (i < 0) {
            CollectionUtils.throwIndexOverflow();
        }
        return new xy0(i, this.source.next());
    }

    @Override
    public void remove() {
        // Always refuses, because the pairs are read-only.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
