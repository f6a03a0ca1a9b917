/*
 * A cancellable continuation waiting for a bring-into-view request to finish: context is the
 * waiting coroutine's context.
 */
package unnamed;

public class PendingContinuation extends CancellableContinuationImpl {
    public final xz context;

    public PendingContinuation(int resumeMode, Continuation2 delegate) {
        super(resumeMode, delegate);
        this.context = (xz) delegate.getContext();
    }
}
