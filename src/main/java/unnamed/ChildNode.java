/*
 * A listener registered on a future (Guava AbstractFuture's Listener): the task, the executor to run
 * it on and the next listener. CLOSED is the marker put in place once the listeners are taken.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ChildNode implements ListenerNode {
    public static final ChildNode CLOSED = new ChildNode(null, null);

    public final Runnable task;
    public final Executor executor;
    public ChildNode next;

    public ChildNode(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
