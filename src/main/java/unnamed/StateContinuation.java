/*
 * Resumes a suspended StateMachineRunner.runSuspended call: invokeSuspend stores the resumed value
 * in result, sets the top bit of label and calls it again with this object.
 */
package unnamed;

public final class StateContinuation extends BaseNode {
    public Pipeline owner;
    public Object result;
    public e02 target;
    public int label;

    public StateContinuation(Continuation2 continuation2) {
        super(continuation2);
    }
}
