/*
 * The coroutine that moves a bottom sheet for its semantics actions, by kind: 7 collapses it to
 * partially expanded (SheetState.partialExpand).
 */
package unnamed;

public final class StateCoroutine extends SuspendLambda implements or0 {
    public final SheetState sheetState;
    public final int kind;
    private int label;

    public StateCoroutine(SheetState sheetState, Continuation2 completion, int kind) {
        // Arity 2 matches invoke, which takes the coroutine scope and the completion continuation.
        super(2, completion);
        this.sheetState = sheetState;
        this.kind = kind;
    }

    @Override
    public Continuation2 create(Continuation2 completion, Object value) {
        return new StateCoroutine(this.sheetState, completion, this.kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((StateCoroutine) create((Continuation2) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Any failure delivered on resume is rethrown before the state machine continues.
        PlatformUtils.throwIfWrapped(result);
        // A label of 1 means partialExpand already ran and this call is its resume after
        // suspending, so the coroutine finishes.
        if (this.label == 1) {
            return Unit.INSTANCE;
        }
        // Set before the call, so a later resume takes the early return instead of calling
        // partialExpand again.
        this.label = 1;
        if (this.kind != 7) {
            throw new IllegalStateException("StateCoroutine kind " + this.kind);
        }
        Object moved = this.sheetState.partialExpand(this);
        // A suspended marker is passed up so the caller waits; otherwise the move finished without
        // suspending.
        return moved == CoroutineSingletons.COROUTINE_SUSPENDED ? moved : Unit.INSTANCE;
    }
}
