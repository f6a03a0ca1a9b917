/*
 * A tooltip action launched from a dismiss request (Compose's BasicTooltip onDismissRequest:
 * scope.launch { state.dismiss() }): kind 0 dismisses the tooltip state (SyncStateHolder.reset).
 */
package unnamed;

public final class SyncAction extends SuspendLambda implements or0 {
    public final SyncStateHolder state;
    public final int kind;

    public SyncAction(SyncStateHolder state, Continuation2 completion, int kind) {
        // The arity 2 passed to the base matches the two arguments invoke takes: the scope and the
        // completion continuation.
        super(2, completion);
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // Copies only state and kind onto a fresh instance bound to the new completion; the scope
        // value is not stored, because the body never reads it.
        return new SyncAction(this.state, (Continuation2) completion, this.kind);
    }

    @Override
    public Object g(Object scope, Object completion) {
        // Each call builds a fresh instance and runs its body at once with Unit as the resume
        // value, so repeated launches never share state.
        return ((SyncAction) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return g(scope, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed resume result is checked first, so nothing is reset after a failure.
        PlatformUtils.throwIfWrapped(result);
        // Only kind 0 has a body; any other kind throws here.
        if (this.kind != 0) {
            throw new IllegalStateException("SyncAction kind " + this.kind);
        }
        this.state.reset();
        return Unit.INSTANCE;
    }
}
