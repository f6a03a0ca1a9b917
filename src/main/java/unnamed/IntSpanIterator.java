/*
 * The int progression iterator (see IntIterator) under the name IntSpanIterator.
 */
package unnamed;

public class IntSpanIterator extends IntIterator {
    public IntSpanIterator(int first, int last, int step) {
        super(first, last, step);
    }
}
