/*
 * Suspension state for SuspendingDetector.run (its invokeSuspend is not in this build).
 */
package unnamed;

public final class DetectContinuation extends BaseNode {
    public Object source;
    public Object input;
    public Object layoutNode;
    public int state;

    public DetectContinuation(Continuation2 continuation2) {
        super(continuation2);
    }

}
