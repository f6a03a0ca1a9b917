/*
 * The int progression iterator (see IntIterator) under the name RangeIterator.
 */
package unnamed;

public class RangeIterator extends IntRangeIterator {
    public RangeIterator(int first, int last, int step) {
        super(first, last, step);
    }
}
