/*
 * Iterator over a char progression from first towards last by step (Kotlin's
 * CharProgressionIterator): empty when first is already past last in the step's direction.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class kr implements Iterator, o31 {
    public final int step;
    public final int finalElement;
    public boolean hasNext;
    public int next;

    public kr(char first, char last, int step) {
        this.step = step;
        this.finalElement = last;
        // An empty range is detected up front: a positive step needs first <= last, any other step
        // needs first >= last.
        this.hasNext = step > 0 ? first <= last : first >= last;
        this.next = this.hasNext ? first : last;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    /**
     * Stops only when the value equals finalElement exactly, so last must be reachable from first
     * in whole steps. For example 'a' to 'e' by 2 yields a, c, e.
     */
    public final char nextChar() {
        int value = this.next;
        if (value == this.finalElement) {
            // Once the final element has been returned, hasNext is false, so any further call
            // throws.
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        } else {
            this.next += this.step;
        }
        return (char) value;
    }

    @Override
    public final Object next() {
        return Character.valueOf(nextChar());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
