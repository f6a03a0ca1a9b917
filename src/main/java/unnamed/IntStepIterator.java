/*
 * The int progression iterator (see IntIterator) under the name IntStepIterator.
 */
package unnamed;

public class IntStepIterator extends RangeIterator {
    public IntStepIterator(int first, int last, int step) {
        super(first, last, step);
    }
}
