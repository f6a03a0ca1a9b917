/*
 * A listener registered on a future (Guava AbstractFuture's Listener) as the atomic-helper
 * declarations of the merged helpers name it; AtomicHelper's ChildNode is the listener.
 */
package unnamed;

public interface ListenerNode {
}
