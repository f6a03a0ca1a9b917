/*
 * The long progression iterator (see LongIterator) under the name LongSpanIterator.
 */
package unnamed;

public class LongSpanIterator extends LongIterator {
    public LongSpanIterator(long first, long last, long step) {
        super(first, last, step);
    }
}
