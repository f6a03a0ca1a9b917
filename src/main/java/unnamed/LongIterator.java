/*
 * Iterator over a long progression (see LongRange), like Kotlin's LongProgressionIterator. The
 * callers read the field hasNext, hasRemaining or hasMore (the same flag) and call nextLong() or next().
 * LongRangeIterator is this iterator under another name.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class LongIterator implements Iterator<Long> {
    public final long step;
    public final long finalElement;
    public boolean hasNext;
    public boolean hasRemaining;
    public boolean hasMore;
    public long next;

    public LongIterator(long first, long last, long step) {
        this.step = step;
        this.finalElement = last;
        boolean any = step > 0 ? first <= last : first >= last;
        this.hasNext = any;
        this.hasRemaining = any;
        this.hasMore = any;
        this.next = any ? first : last;
    }

    @Override
    public final boolean hasNext() {
        return hasNext;
    }

    public final long nextLong() {
        long value = next;
        if (value == finalElement) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            hasNext = false;
            hasRemaining = false;
            hasMore = false;
        } else {
            next += step;
        }
        return value;
    }

    @Override
    public final Long next() {
        return nextLong();
    }
}
