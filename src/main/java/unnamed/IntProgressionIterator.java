/*
 * The int progression iterator (see IntIterator) under the name IntProgressionIterator.
 */
package unnamed;

public class IntProgressionIterator extends IntStepIterator {
    public IntProgressionIterator(int first, int last, int step) {
        super(first, last, step);
    }
}
