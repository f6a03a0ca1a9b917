/*
 * Continuation state for a suspending call: it keeps the locals that survive suspension and, when
 * resumed, stores the result and re-enters IntRanges.v.
 */
package unnamed;

public final class SuspendingContinuation3 extends BaseNode {
    public oi2 source;
    public br1 flow;
    public a42 step;
    public Object result;
    public int label;

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Sets the top bit of label while keeping the lower bits, so the resumed call can tell a
        // resumption from a fresh call.
        this.label |= Integer.MIN_VALUE;
        // Only the continuation is passed; the other arguments are null because the saved fields
        // carry the state.
        return IntRanges.v(null, null, null, null, this);
    }

    public SuspendingContinuation3(Continuation2 continuation2) {
        super(continuation2);
    }
}
