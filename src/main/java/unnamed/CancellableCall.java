/*
 * A cancellable continuation as a semaphore/mutex waiter (CancellableContinuationImpl with the
 * Waiter side): context is its context as a CallContext; handle registers the slot to free on
 * cancellation; tryResumeWithHandler / complete are tryResume / completeResume.
 */
package unnamed;

public class CancellableCall extends CancellableContinuationImpl implements CancellationWaiter {
    public final CallContext context;

    public CancellableCall(int resumeMode, Continuation2 delegate) {
        super(resumeMode, delegate);
        this.context = new CallContext(delegate.getContext());
    }

    @Override
    public CallContext getContext() {
        return this.context;
    }

    @Override
    public void handle(WaitSegment segment, int index) {
        invokeOnCancellation((Runnable) () -> segment.onCancellation(index, this.context));
    }

    @Override
    public void complete(Object token) {
        completeResume(token);
    }

    @Override
    public AcknowledgeParams tryResume(Object value, CancelHandler handler) {
        return tryResume(value, (Object) handler);
    }

    public AcknowledgeParams tryResumeWithHandler(Object value, Object onCancellation) {
        return tryResume(value, onCancellation);
    }
}
