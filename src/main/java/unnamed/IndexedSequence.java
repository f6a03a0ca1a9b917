/*
 * Kotlin's withIndex() iterable (IndexingIterable): each iterator() asks the factory (an
 * ActionCallback answering an Iterator) for a fresh source and pairs its elements with their index.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedSequence implements Iterable<Object> {
    public final int kind;
    public final ActionCallback iteratorFactory;

    public IndexedSequence(int kind, ActionCallback iteratorFactory) {
        this.kind = kind;
        this.iteratorFactory = iteratorFactory;
    }

    @Override
    public Iterator<Object> iterator() {
        return new IndexedCursor((Iterator) this.iteratorFactory.invoke());
    }
}
