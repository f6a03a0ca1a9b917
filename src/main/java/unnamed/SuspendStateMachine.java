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

    public SuspendStateMachine(Continuation2 continuation) {
        super(continuation);
    }
}
