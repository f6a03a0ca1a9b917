/*
 * Suspension state for SuspendingDetector.run. resume stores the resumed value in input, marks the
 * state, and calls run again with null, 0 and this object, so the call continues from the saved
 * fields.
 */
package unnamed;

public final class DetectContinuation extends BaseNode {
    public EventSource source;
    public Object input;
    public LayoutNodeHandle layoutNode;
    public int state;

    public DetectContinuation(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // The sign bit marks that the call is being resumed.
        this.state |= Integer.MIN_VALUE;
        return SuspendingDetector.run(null, 0L, this);
    }
}
