/*
 * Continuation frame for a suspending collect call. invokeSuspend stores the resumed result, sets
 * the sign bit of label to mark a resumption, and calls ByteWriter.invokeCollectSuspending again
 * with this frame.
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
