/*
 * A frame as its dispatcher resumes it (kotlinx.coroutines' DispatchedContinuation): resumeWith
 * hands the frame's resumption to the dispatcher, or runs it at once when no dispatch is needed.
 * It never holds a reusable cancellable continuation, so claimReusable is always null and nothing
 * postpones a cancellation.
 */
package unnamed;

public final class DispatchedContinuation implements ScopedContinuation, ay {
    public final k20 dispatcher;
    public final Continuation2 continuation;

    public DispatchedContinuation(k20 dispatcher, Continuation2 continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public CoroutineContext getContext() {
        return this.continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        CoroutineContext context = getContext();
        if (this.dispatcher.isDispatchNeeded(context)) {
            this.dispatcher.dispatch(context, () -> this.continuation.resumeWith(result));
        } else {
            this.continuation.resumeWith(result);
        }
    }

    /** Resumes the frame in the caller's thread (resumeUndispatchedWith). */
    public void resumeUndispatched(Object result) {
        this.continuation.resumeWith(result);
    }

    @Override
    public void settle() {
    }

    @Override
    public ChildHandle getChild() {
        return null;
    }

    public CancellableContinuation claimReusable() {
        return null;
    }

    public boolean postponeCancellation(Throwable cause) {
        return false;
    }

    @Override
    public String toString() {
        return "DispatchedContinuation[" + this.dispatcher + ", " + this.continuation + "]";
    }
}
