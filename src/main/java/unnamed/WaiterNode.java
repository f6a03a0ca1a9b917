/*
 * A thread waiting on a future (Guava AbstractFuture's Waiter) as the atomic-helper declarations of
 * the merged helpers name it; AtomicHelper's QueueNode is the waiter.
 */
package unnamed;

public interface WaiterNode {
}
