/*
 * The atomic operations on a future's fields (Guava AbstractFuture's AtomicHelper): take the
 * listeners or waiters (swapping in the CLOSED / EMPTY markers), link a waiter, set its thread, and
 * compare-and-set the listeners, value and waiters. AtomicHelper implements it with field updaters.
 */
package unnamed;

public abstract class DrawInvalidation {
    public abstract ChildNode createNode(NodeHolder holder);

    public abstract QueueNode getNodeState(NodeHolder holder);

    public abstract void linkNodes(QueueNode cur, QueueNode next);

    public abstract void setNodeOwner(QueueNode node, Thread thread);

    public abstract boolean compareAndSetChild(NodeHolder holder, ChildNode expect, ChildNode update);

    public abstract boolean compareAndSetValue(AtomicHolder atomicHolder, Object expect, Object update);

    public abstract boolean compareAndSetNode(AtomicHolder atomicHolder, QueueNode expect, QueueNode update);
}
