/*
 * A future whose listeners and waiters the atomic helper takes (Guava's AbstractFuture), as
 * AppUtils' helper declarations name it.
 */
package unnamed;

public interface FutureNode extends FutureHolder {
}
