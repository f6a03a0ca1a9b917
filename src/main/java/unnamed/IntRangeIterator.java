/*
 * The int progression iterator (see IntIterator) under the name IntRangeIterator.
 */
package unnamed;

public class IntRangeIterator extends IntSpanIterator {
    public IntRangeIterator(int first, int last, int step) {
        super(first, last, step);
    }
}
