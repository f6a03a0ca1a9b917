/*
 * A Segment holding SemaphoreConfig.SEGMENT_SIZE atomic slots, chained to a previous segment by
 * id. Cancelling a waiter overwrites its slot with TAKEN_MARKER and calls markRemoved, so the
 * segment's removal accounting counts that slot.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends WaitSegment {
    public final AtomicReferenceArray slots;

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
        this.slots = new AtomicReferenceArray<>(SemaphoreConfig.SEGMENT_SIZE);
    }

    @Override
    public final int getSegmentSize() {
        return SemaphoreConfig.SEGMENT_SIZE;
    }

    @Override
    public final void onCancellation(int index, CoroutineContext context) {
        AcknowledgeParams TAKEN_MARKER = SemaphoreConfig.TAKEN_MARKER;
        // The marker replaces whatever the cancelled slot held, so later readers find it already
        // taken.
        this.slots.set(index, TAKEN_MARKER);
        markRemoved();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SemaphoreSegment[id=");
        sb.append(this.id);
        sb.append(", hashCode=");
        // The identity-based hash tells apart segments that share an id.
        sb.append(hashCode());
        sb.append(']');
        return sb.toString();
    }
}
