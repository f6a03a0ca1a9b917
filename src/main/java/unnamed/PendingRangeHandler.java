/*
 * Slot owned by a ReplayFlow: accept claims it at the flow's head index and lowers minIndex when
 * needed, and takeResults resets it and returns what freeSlot gives for the held index.
 */
package unnamed;

public final class PendingRangeHandler extends FlowSlot
{
    public long pendingStart;
    public ResumeHandle pendingRange;
    
    @Override
    public final boolean accept(final SlotOwner owner) {
        final ReplayFlow flow = (ReplayFlow)owner;
        // A nonnegative start means the slot is already held, so it cannot be claimed twice.
        if (this.pendingStart >= 0L) {
            return false;
        }
        final long head = flow.headIndex;
        if (head < flow.minIndex) {
            flow.minIndex = head;
        }
        this.pendingStart = head;
        return true;
    }
    
    @Override
    public final Continuation2[] takeResults(final SlotOwner owner) {
        final ReplayFlow flow = (ReplayFlow)owner;
        final long pendingStart = this.pendingStart;
        // The state is reset before freeSlot runs, so the slot counts as free while the freeing
        // happens.
        this.pendingStart = -1L;
        this.pendingRange = null;
        return flow.freeSlot(pendingStart);
    }
}
