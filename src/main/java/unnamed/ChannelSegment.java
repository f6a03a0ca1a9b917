/*
 * A segment of a buffered channel's cell array (kotlinx.coroutines' ChannelSegment): _channel is
 * the channel it belongs to (null only for the NULL_SEGMENT sentinel); cells hold elements and
 * waiters.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ChannelSegment extends ConcurrentSegment {
    public static final int SEGMENT_SIZE = 32;

    public final Object _channel;
    public final AtomicReferenceArray<Object> cells = new AtomicReferenceArray<>(SEGMENT_SIZE * 2);

    public ChannelSegment(long id, ChannelSegment prev, Object channel, int pointers) {
        super(id, prev, pointers);
        this._channel = channel;
    }

    @Override
    public int getSegmentSize() {
        return SEGMENT_SIZE;
    }

    @Override
    public void onCancellation(int index, CoroutineContext context) {
        this.cells.set(index * 2, null);
        this.cells.set(index * 2 + 1, SemaphoreConfig.CANCELLED);
        markRemoved();
    }
}
