/*
 * The int progression iterator (see IntIterator) under its letter name: h is whether another
 * value remains (IntIterator keeps it with hasNext), nextInt() the next value. Progressions
 * iterate with an IndexIterator, which is an h11.
 */
package unnamed;

public class h11 extends IndexRangeIterator {
    public h11(int first, int last, int step) {
        super(first, last, step);
    }
}
