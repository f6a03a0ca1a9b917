/*
 * A segment of a waiter queue (semaphore / mutex): a ConcurrentSegment whose slots hold waiting
 * continuations; a cancelled waiter calls onCancellation with its slot.
 */
package unnamed;

public abstract class WaitSegment extends ConcurrentSegment {
    public WaitSegment(long id, ConcurrentSegment prev, int pointers) {
        super(id, prev, pointers);
    }
}
