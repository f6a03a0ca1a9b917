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
}
