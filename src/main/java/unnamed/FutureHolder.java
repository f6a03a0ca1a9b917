/*
 * A future whose value and waiters the atomic helper updates (Guava's AbstractFuture), as
 * AppUtils' helper declarations name it.
 */
package unnamed;

public interface FutureHolder extends FutureState {
}
