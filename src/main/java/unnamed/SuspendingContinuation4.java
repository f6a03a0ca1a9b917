/*
 * Continuation frame that stores the resumed result, marks its state, and re-enters
 * SuspendHost.resumeSuspended with itself.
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


    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // ORs in the sign bit and leaves the lower state bits as they were.
        this.continuationState |= Integer.MIN_VALUE;
        Object object = SuspendHost.resumeSuspended(this.owner, this);
        return object;
    }
}
