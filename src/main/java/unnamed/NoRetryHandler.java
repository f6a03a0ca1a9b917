/*
 * Subclass of d92 that forwards both constructor arguments unchanged and answers false from G for
 * every throwable.
 */
package unnamed;

public final class NoRetryHandler extends d92 {
    public NoRetryHandler(ay continuation2, xz stateChain) {
        super(continuation2, stateChain);
    }

    @Override
    public final boolean G(Throwable th) {
        return false;
    }
}
