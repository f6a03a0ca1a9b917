/*
 * Continuation frame of SuspendHost.resumeSuspended (invokeSuspend is not in this build).
 */
package unnamed;

public final class SuspendingContinuation4 extends BaseNode {
    public Object value;
    public int continuationState;
    public final SuspendHost owner;

    public SuspendingContinuation4(SuspendHost owner, BaseNode continuation) {
        super(continuation);
        this.owner = owner;
    }
}
