/*
 * A thread waiting on a future (Guava AbstractFuture's Waiter): a is the waiting thread, b the next
 * waiter. EMPTY is the marker that ends the waiter stack once the future is done.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public final class QueueNode implements WaiterNode {
    public static final QueueNode EMPTY = new QueueNode(false);

    public volatile Thread a;
    public volatile QueueNode b;

    QueueNode(boolean unused) {
    }

    public QueueNode() {
        this.a = Thread.currentThread();
    }

    /** Wakes the waiting thread, if there still is one. */
    public void unpark() {
        Thread thread = this.a;
        if (thread != null) {
            this.a = null;
            LockSupport.unpark(thread);
        }
    }
}
