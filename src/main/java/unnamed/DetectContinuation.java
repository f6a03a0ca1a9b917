/*
 * Suspension state for SuspendingDetector.run. resume stores the resumed value in input, marks the
 * state, and calls run again with null, 0 and this object, so the call continues from the saved
 * fields.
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
