/*
 * The coroutine a hover node launches when hovering starts (kind 1): the node's whileHovered.
 */
package unnamed;

public final class NodeCoroutineBlock extends SuspendLambda implements or0 {
    public final HoverNode node;
    public final int kind;
    /**
     * Step of the state machine: 0 before whileHovered is called, 1 afterwards, so resuming never
     * calls it again.
     */
    private int label;

    public NodeCoroutineBlock(HoverNode node, Continuation2 completion, int kind) {
        super(2, completion);
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Continuation2 create(Continuation2 completion, Object value) {
        return new NodeCoroutineBlock(this.node, completion, this.kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Each call runs on a fresh copy from create, so this instance's label is never reused.
        return ((NodeCoroutineBlock) create((Continuation2) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (this.label == 0) {
            this.label = 1;
            Object outcome = this.node.whileHovered(this);
            // If whileHovered suspends, the marker goes up and a later resume enters the label-1
            // branch.
            if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return outcome;
            }
            return Unit.INSTANCE;
        }
        // The resumed result goes through PlatformUtils.throwIfWrapped before the block completes
        // with Unit.
        PlatformUtils.throwIfWrapped(result);
        return Unit.INSTANCE;
    }
}
