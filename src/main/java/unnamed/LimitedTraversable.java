/*
 * Kotlin's TakeSequence: at most the first count elements of source.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iteration stops after count elements even when source has more; each iterator() call takes a
 * fresh iterator from source with its own countdown.
 */
public final class LimitedTraversable implements ElementSequence, Takeable {
    public final Iterable source;
    public final int count;

    public LimitedTraversable(Iterable source, int count) {
        if (count < 0) {
            throw new IllegalArgumentException("count must be non-negative, but was " + count + '.');
        }
        this.source = source;
        this.count = count;
    }

    @Override
    public ElementSequence take(int n) {
        // With count 5, take(3) gives a new view with limit 3 over the same source, while take(7)
        // returns this unchanged.
        return n >= this.count ? this : new LimitedTraversable(this.source, n);
    }

    @Override
    public Iterator iterator() {
        final Iterator from = this.source.iterator();
        return new Iterator() {
            private int left = count;

            @Override
            public boolean hasNext() {
                // left is checked first, so once the limit is reached source is no longer asked
                // for more.
                return this.left > 0 && from.hasNext();
            }

            @Override
            public Object next() {
                if (this.left <= 0) {
                    throw new NoSuchElementException();
                }
                this.left--;
                return from.next();
            }
        };
    }
}
