/*
 * A waiter of a semaphore or mutex queue (kotlinx.coroutines' Waiter + CancellableContinuation as
 * the mutex sees it): handle(segment, index) tells it where it waits, so its cancellation frees
 * that slot; tryResume claims the resumption (a token, or null) and complete delivers it.
 */
package unnamed;

public interface CancellationWaiter extends Continuation2 {
    void handle(WaitSegment segment, int index);

    @Override
    CallContext getContext();

    void complete(Object token);

    AcknowledgeParams tryResume(Object value, CancelHandler handler);

    boolean cancel(Throwable cause);
}
