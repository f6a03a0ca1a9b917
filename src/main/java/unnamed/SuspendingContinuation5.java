/*
 * Keeps the locals of a suspended MathUtils.runTransfer call across a suspension.
 */
package unnamed;

public final class SuspendingContinuation5 extends ContinuationFrame {
    public Pipeline owner;
    public TransferListener channel;
    public RemainingCounter waiter;
    public long offset;
    public Object result;
    public int label;
    public SuspendingContinuation5(ContinuationLink completion) {
        super(completion);
    }
}
