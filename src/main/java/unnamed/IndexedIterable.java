/*
 * withIndex over the iterators iteratorFactory gives (Kotlin's IndexingIterable); kind is the
 * lambda class marker the callers pass.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedIterable implements Iterable {
    public final int kind;
    public final Action iteratorFactory;

    public IndexedIterable(int kind, Action iteratorFactory) {
        this.kind = kind;
        this.iteratorFactory = iteratorFactory;
    }

    @Override
    public final Iterator iterator() {
        return new IndexedIterator((Iterator) this.iteratorFactory.invoke());
    }
}
