/*
 * Iterates a long arithmetic range from first to last inclusive, moving by step each time, and
 * rejects remove.
 */
package unnamed;

import java.util.Iterator;

public final class LongRangeIterator implements Iterator, PersistentCollection {

    public boolean hasNextValue;

    public long nextValue;

    public final long last;

    public final long step;

    public LongRangeIterator(long first, long last, long step) {
        this.step = step;
        this.last = last;
        // The range is non-empty when it runs in the step's direction: 1 to 7 with step 2 yields
        // 1, 3, 5, 7, while 7 to 1 with step 2 yields nothing.
        if (step > 0 ? first <= last : first >= last) {
            this.hasNextValue = true;
        }
        this.nextValue = !this.hasNextValue ? this.last : first;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNextValue;
    }

    @Override
    public final Object next() {
        return Long.valueOf(nextLong());
    }

    public final long nextLong() {
        long value = this.nextValue;
        // Iteration stops only on an exact match with last, so last must be first plus a whole
        // number of steps.
        if (value != this.last) {
            this.nextValue = this.step + value;
        } else {
            if (!this.hasNextValue) {
                Preconditions.throwNoSuchElement();
                return 0L;
            }
            this.hasNextValue = false;
        }
        return value;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
