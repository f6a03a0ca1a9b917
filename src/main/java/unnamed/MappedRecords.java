/*
 * Kotlin's map over an Iterable, lazily: each element of source passed through transform (the
 * log reader maps page indexes to the checked pages, null for a page that fails).
 */
package unnamed;

import java.util.Iterator;

public final class MappedRecords implements Iterable {
    public final Iterable source;
    public final Function1 transform;

    public MappedRecords(Iterable source, Function1 transform) {
        this.source = source;
        this.transform = transform;
    }

    @Override
    public final Iterator iterator() {
        final Iterator from = this.source.iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return from.hasNext();
            }

            @Override
            public Object next() {
                return transform.invoke(from.next());
            }
        };
    }
}
