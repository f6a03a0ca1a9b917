/*
 * Starts a coroutine made by IntRanges.createCoroutineUnintercepted (Kotlin's startCoroutine):
 * resume runs it with the first value through the continuation given (usually intercepted).
 */
package unnamed;

public final class ContinuationStarter {
    public final Continuation2 continuation;

    public ContinuationStarter(Continuation2 continuation) {
        this.continuation = continuation;
    }

    public void resume(Object value) {
        this.continuation.resumeWith(value);
    }
}
