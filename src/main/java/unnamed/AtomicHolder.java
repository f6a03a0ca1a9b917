/*
 * A future whose fields the atomic helper swaps by field updater (Guava's AbstractFuture, as
 * CommonHelpers.compareAndSetLoop and AtomicHelper name it): it is also the FutureNode,
 * FutureHolder and FutureState of the merged helper declarations.
 */
package unnamed;

public interface AtomicHolder extends FutureNode {
}
