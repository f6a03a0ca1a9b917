/*
 * A future whose fields the atomic helper swaps by field updater (Guava's AbstractFuture, as
 * CommonHelpers.compareAndSetLoop and AtomicHelper name it): it is also the FutureNode,
 * FutureHolder and FutureState of the merged helper declarations. f is the value, g the listener
 * stack, h the waiter stack (AtomicHelper builds its updaters over these names).
 */
package unnamed;

public abstract class AtomicHolder implements FutureNode {
    public volatile Object f;
    public volatile ChildNode g;
    public volatile QueueNode h;
}
