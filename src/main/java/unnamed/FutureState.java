/*
 * A future whose waiters, listeners and value the atomic helper updates (Guava's AbstractFuture),
 * as ForgeSupport's helper declarations name it; AtomicHelper's NodeHolder is the future.
 */
package unnamed;

public interface FutureState {
}
