/*
 * A thread-safe FIFO of tasks (kotlinx.coroutines' LockFreeTaskQueue): add/enqueue at the tail,
 * poll from the head (null when empty), getSize.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskQueue {
    private final ConcurrentLinkedQueue<Object> items = new ConcurrentLinkedQueue<>();
    private final AtomicInteger size = new AtomicInteger();

    public boolean add(Object task) {
        this.items.add(task);
        this.size.incrementAndGet();
        return true;
    }

    public boolean enqueue(Object task) {
        return add(task);
    }

    public Object poll() {
        Object task = this.items.poll();
        if (task != null) {
            this.size.decrementAndGet();
        }
        return task;
    }

    public int getSize() {
        return this.size.get();
    }
}
