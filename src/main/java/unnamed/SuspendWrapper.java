/*
 * Continuation frame for a suspending collect call (invokeSuspend is not in this build).
 */
package unnamed;

public final class SuspendWrapper extends ContinuationFrame {
    public Pipeline pipeline;
    public ValueCollector collector;
    public Object result;
    public int label;

    public SuspendWrapper(SuspendCallback continuation) {
        super(continuation);
    }
}
