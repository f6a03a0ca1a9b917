/*
 * Continuation frame for a suspend call to UiUtils.invokeWithReceiver. Four slots hold values
 * across suspension, and label tracks resume state.
 */
package unnamed;

public final class ResumeState extends BaseNode {
    public Object first;
    public StateChain second;
    public Object third;
    public Object fourth;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.fourth = obj;
        // Setting the sign bit follows the Kotlin coroutine convention: it tells the callee it is
        // being resumed with this frame, which is why all the other arguments can be null.
        this.label |= Integer.MIN_VALUE;
        return UiUtils.invokeWithReceiver(null, null, null, null, this);
    }

    public ResumeState(Continuation2 serviceContinuation) {
        super(serviceContinuation);
    }
}
