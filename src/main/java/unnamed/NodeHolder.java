/*
 * The future AtomicHelper takes listeners and waiters from (Guava's AbstractFuture).
 */
package unnamed;

public abstract class NodeHolder extends AtomicHolder {
}
