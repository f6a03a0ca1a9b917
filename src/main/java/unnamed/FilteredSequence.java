/*
 * Kotlin's FilteringSequence: the elements of source whose predicate result equals sendWhen
 * (true keeps the matches, false the rest), produced lazily.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Each iterator call opens a fresh iterator of source and wraps it in a look-ahead iterator:
 * hasNext pulls items until one passes and stages it, and next hands the staged item over.
 */
public final class FilteredSequence implements ElementSequence {
    public final Iterable source;
    public final boolean sendWhen;
    public final Function1 predicate;

    public FilteredSequence(Iterable source, boolean sendWhen, Function1 predicate) {
        this.source = source;
        this.sendWhen = sendWhen;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        final Iterator from = this.source.iterator();
        return new Iterator() {
            private Object staged;
            private boolean ready;

            @Override
            public boolean hasNext() {
                // Skips items whose predicate result differs from sendWhen; ready stays true until
                // next takes the staged item, so repeated hasNext calls pull nothing more from
                // source.
                while (!this.ready && from.hasNext()) {
                    Object item = from.next();
                    if (((Boolean) predicate.invoke(item)).booleanValue() == sendWhen) {
                        this.staged = item;
                        this.ready = true;
                    }
                }
                return this.ready;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // Clearing staged drops the iterator's reference to the item it returns.
                this.ready = false;
                Object item = this.staged;
                this.staged = null;
                return item;
            }
        };
    }
}
