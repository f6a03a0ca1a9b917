/*
 * Frame of a suspended StateMachineRunner.runSuspended call (invokeSuspend is not in this build).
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
