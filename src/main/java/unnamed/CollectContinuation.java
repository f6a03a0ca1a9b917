/*
 * Suspended-call frame for collecting from a FlowOwner. Resuming it stores the result, marks the
 * label and calls owner.collectFrom again with this frame.
 */
package unnamed;

public final class CollectContinuation extends BaseNode {

    public RemainingCounter collector;

    public Object result;

    public int label;

    public final FlowOwner owner;

    public CollectContinuation(FlowOwner owner, BaseNode completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets the sign bit and keeps the lower bits of label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectFrom(0L, this);
    }
}
