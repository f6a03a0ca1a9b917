/*
 * A collector's slot in a shared flow (kotlinx.coroutines' AbstractSharedFlowSlot): accept claims
 * it for a new collector of owner (false when it is taken), takeResults frees it and returns the
 * continuations the freeing lets resume.
 */
package unnamed;

public abstract class FlowSlot {
    public abstract boolean accept(SlotOwner owner);

    public abstract Continuation2[] takeResults(SlotOwner owner);
}
