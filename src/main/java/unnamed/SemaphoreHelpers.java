/*
 * The semaphore's file-level helpers (kotlinx.coroutines.sync SemaphoreKt): segmentSize and
 * createSegment, the next segment of the waiter queue.
 */
package unnamed;

public final class SemaphoreHelpers {
    public static final int segmentSize = SemaphoreConfig.SEGMENT_SIZE;

    private SemaphoreHelpers() {
    }

    public static SemaphoreSegment createSegment(long id, SemaphoreSegment previous) {
        return new SemaphoreSegment(id, previous, 0);
    }
}
