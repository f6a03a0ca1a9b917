/*
 * The int progression iterator (see IntIterator) under the name IndexIterator, the most derived
 * of the names; IntProgression.iterator() returns it.
 */
package unnamed;

public class IndexIterator extends h11 {
    public IndexIterator(int first, int last, int step) {
        super(first, last, step);
    }
}
