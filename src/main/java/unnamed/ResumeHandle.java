/*
 * A collector suspended on a shared flow, waiting for its next value (the continuation a
 * SharedFlowSlot keeps).
 */
package unnamed;

public class ResumeHandle extends CancellableContinuationImpl {
    public ResumeHandle(Continuation2 delegate) {
        super(1, delegate);
    }
}
