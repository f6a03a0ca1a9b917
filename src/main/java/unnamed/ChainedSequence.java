/*
 * A sequence derived from another: mode 0 drops the leading items the predicate accepts (Kotlin
 * dropWhile), mode 1 yields items while the predicate accepts them (takeWhile). Built from two
 * sequences it yields the first's items, then the second's (Kotlin plus / chain).
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ChainedSequence extends PredicateSpec implements ec2 {
    public final int mode;
    public final Iterable second;

    public ChainedSequence(Iterable sequence, Function1 predicate, int mode) {
        super(sequence, predicate);
        this.mode = mode;
        this.second = null;
    }

    /**
     * The concatenation of first and second; as a drop-while source (the log reader's
     * FilteringIterator over it) its predicate drops nothing.
     */
    public ChainedSequence(Iterable first, Iterable second) {
        super(concat(first, second), new Function1() {
            @Override
            public Object invoke(Object item) {
                return Boolean.FALSE;
            }
        });
        this.mode = 2;
        this.second = second;
    }

    @Override
    public Iterator iterator() {
        switch (this.mode) {
            case 0:
                return new FilteringIterator(this);
            case 1:
                return new FilteringIterator(this, (byte) 0);
            default:
                return this.sequence.iterator();
        }
    }

    private static Iterable concat(Iterable first, Iterable second) {
        return new Iterable() {
            @Override
            public Iterator iterator() {
                final Iterator a = first.iterator();
                final Iterator b = second.iterator();
                return new Iterator() {
                    @Override
                    public boolean hasNext() {
                        return a.hasNext() || b.hasNext();
                    }

                    @Override
                    public Object next() {
                        if (a.hasNext()) {
                            return a.next();
                        }
                        if (b.hasNext()) {
                            return b.next();
                        }
                        throw new NoSuchElementException();
                    }
                };
            }
        };
    }
}
