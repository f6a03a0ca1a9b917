/*
 * A device handle with a queue of block requests: queueBlock records that count blocks from a block
 * number are wanted on a handle, and the reader takes them off in order with poll.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class DeviceHolder {
    /** One queued request: the handle it is for, the first block and how many blocks. */
    public static final class Request {
        public final Object handle;
        public final long block;
        public final int count;

        Request(Object handle, long block, int count) {
            this.handle = handle;
            this.block = block;
            this.count = count;
        }
    }

    public final Object handle;
    private final ConcurrentLinkedQueue<Request> queue = new ConcurrentLinkedQueue<>();

    public DeviceHolder(Object handle) {
        this.handle = handle;
    }

    public void queueBlock(Object handle, long block, int count) {
        if (count <= 0) {
            throw new IllegalArgumentException("count " + count);
        }
        this.queue.add(new Request(handle, block, count));
    }

    /** The oldest queued request, or null when none is waiting. */
    public Request poll() {
        return this.queue.poll();
    }
}
