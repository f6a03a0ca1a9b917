/*
 * The completion listeners of an Event4 task. enqueue adds a listener; drain hands the finished
 * task to every queued listener once, in order, removing each; a drain started while another is
 * running returns at once, since the running one also picks up listeners queued meanwhile.
 */
package unnamed;

import java.util.ArrayDeque;

public final class SelectionLayout {
    public final Object lock = new Object();
    public ArrayDeque queue;
    public boolean draining;

    public final void enqueue(Callback listener) {
        synchronized (lock) {
            if (queue == null) {
                queue = new ArrayDeque();
            }
            queue.add(listener);
        }
    }

    public final void drain(Event4 task) {
        synchronized (lock) {
            if (queue == null || draining) {
                return;
            }
            draining = true;
        }
        while (true) {
            Callback next;
            synchronized (lock) {
                next = (Callback) queue.poll();
                if (next == null) {
                    draining = false;
                    return;
                }
            }
            next.accept(task);
        }
    }
}
