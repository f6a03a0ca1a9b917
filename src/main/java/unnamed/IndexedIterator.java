/*
 * Iterates source, pairing each element with its position (Kotlin's IndexingIterator).
 */
package unnamed;

import java.util.Iterator;

public final class IndexedIterator implements Iterator {
    public final Iterator source;
    public int index;

    public IndexedIterator(Iterator source) {
        this.source = source;
    }

    @Override
    public final boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public final IndexedItem next() {
        // Takes the current position, then advances, so the first element gets 0.
        int position = this.index++;
        // A negative position means the counter wrapped past Integer.MAX_VALUE, and the source
        // element is not consumed.
        if (position < 0) {
            throw new ArithmeticException("Index overflow has happened.");
        }
        return new IndexedItem(position, this.source.next());
    }
}
