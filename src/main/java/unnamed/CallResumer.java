/*
 * Continuation used while the owner's collect is suspended. On resume it stores the result and
 * sets the top bit of label, then re-enters collect with itself, so collect can tell a resumption
 * from a fresh call.
 */
package unnamed;

public final class CallResumer extends ContinuationImpl {
    public Object result;
    public int label;
    public Object pending;
    public final SuspendingSource owner;

    public CallResumer(SuspendingSource owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
