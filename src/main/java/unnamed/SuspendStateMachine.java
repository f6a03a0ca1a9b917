/*
 * Stores the locals and resume point of DpGestureKt.run across suspensions.
 */
package unnamed;

public final class SuspendStateMachine extends BaseNode {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Transform L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        // Records the result and sets the sign bit of label, then re-enters run with this object
        // as its continuation, so resumption goes through the function that suspended.
        return DpGestureKt.run(null, null, null, null, null, this);
    }

    public SuspendStateMachine(Continuation2 continuation) {
        super(continuation);
    }
}
