/*
 * A segment of a segmented queue (a ConcurrentSegment) as findSegment walks it: next() reads the
 * next link, trySetNext links a successor only when none is linked yet.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class SegmentNode extends ConcurrentSegment implements SegmentLink, ma2 {
    private static final AtomicReferenceFieldUpdater<ConcurrentSegment, ConcurrentSegment> NEXT =
            AtomicReferenceFieldUpdater.newUpdater(ConcurrentSegment.class, ConcurrentSegment.class, "next");

    public SegmentNode(long id, SegmentNode prev, int pointers) {
        super(id, prev, pointers);
    }

    public Object next() {
        return this.next;
    }

    public boolean trySetNext(SegmentNode value) {
        return NEXT.compareAndSet(this, null, value);
    }
}
