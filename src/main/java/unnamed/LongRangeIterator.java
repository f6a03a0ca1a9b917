/*
 * The long progression iterator (see LongIterator) under the name LongRangeIterator, the most derived of the names, the one
 * LongRange.iterator() returns.
 */
package unnamed;

public class LongRangeIterator extends LongSpanIterator {
    public LongRangeIterator(long first, long last, long step) {
        super(first, last, step);
    }
}
