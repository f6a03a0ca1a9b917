/*
 * Holds the fields awaitReady keeps across a suspension.
 */
package unnamed;

/** Continuation state for a suspending call to [MathUtils.awaitReady]. */
public final class PipelineCoroutine extends ContinuationImpl {
    public TransferListener listener;
    public PendingStep step;
    public HandleState handleState;
    public Object result;
    public int label;

    public PipelineCoroutine(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before re-entering awaitReady with null arguments, leaving
        // the saved fields to carry the call's state.
        this.label |= 0x80000000;
        return MathUtils.awaitReady(null, null, null, this);
    }
}
