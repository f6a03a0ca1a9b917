/*
 * A future completed by calling complete (the completer's cancellation signal).
 */
package unnamed;

public final class FallbackFuture extends AtomicHolder2 {
    public boolean complete(Object value) {
        return set(value);
    }

    public boolean completeExceptionally(Throwable error) {
        return setException(error);
    }
}
