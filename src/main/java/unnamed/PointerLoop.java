/*
 * The coroutine of a pointer-input node's handler (kind 10): runs the node's PointerInputEventHandler
 * with the node as its pointer scope; the handler suspends in awaitPointerEventScope until the node
 * dispatches events to it.
 */
package unnamed;

public final class PointerLoop extends SuspendLambda implements Action2 {
    public final PointerInputNode node;
    public final int kind;
    /**
     * Label 0 means the handler has not been started and 1 means it has; any other value is
     * rejected as a resume before invoke.
     */
    private int label;

    public PointerLoop(PointerInputNode node, Continuation2 completion, int kind) {
        super(2, completion);
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // Each call gets a fresh instance with the same node and kind, so its label starts at 0;
        // the scope value is not kept.
        return new PointerLoop(this.node, (Continuation2) completion, this.kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Builds a new instance for this completion and starts it straight away with Unit as the
        // first result.
        return ((PointerLoop) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (this.kind != 10) {
            throw new IllegalStateException("Unknown PointerLoop kind " + this.kind);
        }
        switch (this.label) {
            case 0: {
                PlatformUtils.throwIfWrapped(result);
                // The label is set before calling the handler, so a later resume of this
                // continuation lands in case 1 rather than starting the handler again.
                this.label = 1;
                Object ran = this.node.handler.invoke(this.node, this);
                // The suspended marker is passed up unchanged so the caller waits for a resume.
                if (ran == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return ran;
                }
                return Unit.INSTANCE;
            }
            case 1:
                PlatformUtils.throwIfWrapped(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
