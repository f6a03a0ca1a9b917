/*
 * A coroutine that runs a block inside the caller's suspend call (kotlinx.coroutines'
 * ScopeCoroutine): continuation is the caller's frame; when the coroutine completes, the caller
 * is resumed with its outcome (afterCompletion through the caller's dispatcher, afterResume in
 * place).
 */
package unnamed;

public abstract class ContinuationImpl2 extends CoroutineBase {
    public final Continuation continuation;

    public ContinuationImpl2(Continuation continuation, CoroutineContext context) {
        super(context, true);
        this.continuation = continuation;
    }

    @Override
    public void afterCompletion(Object state) {
        IntRanges.intercepted((Continuation2) this.continuation).resumeWith(state);
    }

    public void afterResume(Object state) {
        this.continuation.resumeWith(state);
    }
}
