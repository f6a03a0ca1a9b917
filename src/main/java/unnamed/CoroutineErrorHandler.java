/*
 * Job-node handler that cancels its continuation when the job fails, and lets a reusable
 * continuation's dispatcher postpone that cancellation.
 */
package unnamed;

public final class CoroutineErrorHandler extends JobNode {
    public final CancellableContinuationImpl owner;

    public CoroutineErrorHandler(CancellableContinuationImpl owner) {
        this.owner = owner;
    }

    @Override
    public final boolean isHandled() {
        return true;
    }

    @Override
    public final void handleException(Throwable cause) {
        MutableJob job = getJob();
        CancellableContinuationImpl continuation = this.owner;
        // The cause comes from the job's state, not from the handler's argument.
        Throwable cancellationCause = continuation.getContinuationCancellationCause(job);
        // cancel right away unless a reusable continuation postpones it
        if (!continuation.isReusable() ? true : !((DispatchedContinuation) continuation.delegate).postponeCancellation(cancellationCause)) {
            continuation.cancel(cancellationCause);
            // Only a non-reusable continuation is detached from its parent job after it is
            // cancelled.
            if (!continuation.isReusable()) {
                continuation.detachChildIfNonReusable();
            }
        }
    }
}
