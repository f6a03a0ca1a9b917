/*
 * The int progression iterator (see IntIterator) under the name IndexRangeIterator.
 */
package unnamed;

public class IndexRangeIterator extends IntProgressionIterator {
    public IndexRangeIterator(int first, int last, int step) {
        super(first, last, step);
    }
}
