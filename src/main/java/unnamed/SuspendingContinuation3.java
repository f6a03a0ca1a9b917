/*
 * Continuation state for a suspending IntRanges.v call: it keeps the locals that survive suspension.
 */
package unnamed;

public final class SuspendingContinuation3 extends BaseNode {
    public Object source;
    public Object flow;
    public Object step;
    public Object result;
    public int label;

    public SuspendingContinuation3(Continuation2 continuation2) {
        super(continuation2);
    }
}
