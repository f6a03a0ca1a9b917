/*
 * Holds the fields awaitReady keeps across a suspension.
 */
package unnamed;

/** Continuation state for a suspending call to [MathUtils.awaitReady]. */
public final class PipelineCoroutine extends ContinuationImpl {
    public TransferListener listener;
    public HandleState handleState;
    public Object result;
    public int label;

    public PipelineCoroutine(Continuation continuation) {
        super(continuation);
    }
}
