/*
 * Iterator over an int progression (see IntProgression), like Kotlin's IntProgressionIterator.
 * The callers read the fields hasNext or hasMore (the same flag) and call nextInt() or next().
 * IntSpanIterator and IndexIterator are this iterator under the other names the code casts to.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class IntIterator implements Iterator<Integer> {
    public final int step;
    public final int finalElement;
    public boolean hasNext;
    public boolean hasMore;
    /** hasNext under the letter name h11 callers read. */
    public boolean h;
    public int next;

    public IntIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        boolean any = step > 0 ? first <= last : first >= last;
        this.hasNext = any;
        this.hasMore = any;
        this.h = any;
        this.next = any ? first : last;
    }

    @Override
    public final boolean hasNext() {
        return hasNext;
    }

    public final int nextInt() {
        int value = next;
        if (value == finalElement) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            hasNext = false;
            hasMore = false;
            h = false;
        } else {
            next += step;
        }
        return value;
    }

    @Override
    public final Integer next() {
        return nextInt();
    }
}
