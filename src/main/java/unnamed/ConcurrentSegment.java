/*
 * A segment of a segmented queue (kotlinx.coroutines' internal Segment, under semaphores and
 * channels): id, the previous segment, and a count of the pointers and cancelled slots that keep
 * it; once every slot is cancelled and no pointer is left it is removed from the chain.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class ConcurrentSegment {
    public final long id;
    public volatile ConcurrentSegment prev;
    public volatile ConcurrentSegment next;
    private final AtomicInteger cleanedAndPointers;

    public ConcurrentSegment(long id, ConcurrentSegment prev, int pointers) {
        this.id = id;
        this.prev = prev;
        this.cleanedAndPointers = new AtomicInteger(pointers << 16);
    }

    /** The number of slots of a segment. */
    public abstract int getSegmentSize();

    /** The waiter in slot index was cancelled. */
    public abstract void onCancellation(int index, CoroutineContext context);

    /** Whether every slot is cancelled and no pointer holds the segment. */
    public boolean isRemoved() {
        return this.cleanedAndPointers.get() == getSegmentSize() && this.next != null;
    }

    /** Counts one more cancelled slot; unlinks the segment once it is removed. */
    public void markRemoved() {
        if (this.cleanedAndPointers.incrementAndGet() == getSegmentSize()) {
            remove();
        }
    }

    /** Unlinks this segment from its neighbours (the tail is never unlinked). */
    public void remove() {
        ConcurrentSegment after = this.next;
        if (after == null) {
            return;
        }
        ConcurrentSegment before = this.prev;
        after.prev = before;
        if (before != null) {
            before.next = after;
        }
    }
}
