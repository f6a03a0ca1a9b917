/*
 * An event loop bound to one thread (kotlinx's EventLoopImplPlatform): G()
 * is the thread that runs it (ThreadContext holds one). dispatch queues a task and wakes that
 * thread; the thread runs the queued tasks with processNextEvent.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.LockSupport;

public abstract class EventLoopImplPlatform extends k20 implements CoroutineContextElement {
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public abstract Thread G();

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        this.queue.add(block);
        Thread thread = G();
        if (Thread.currentThread() != thread) {
            LockSupport.unpark(thread);
        }
    }

    /** Runs the next queued task, if any; true when one ran. */
    public final boolean processNextEvent() {
        Runnable task = this.queue.poll();
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }

    public final boolean isEmpty() {
        return this.queue.isEmpty();
    }
}
