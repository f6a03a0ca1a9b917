/*
 * A bottom-sheet move launched from a click (SheetState): kind 6 expands the sheet, suspending
 * while its animation runs.
 */
package unnamed;

/**
 * Arity 2 goes to SuspendLambda. label is 0 on the first run and is set to 1 before expand is
 * called, so a resume after suspension finishes at once instead of expanding a second time.
 */
public final class SheetAction extends SuspendLambda implements or0 {
    public final SheetState sheetState;
    public final int kind;
    private int label;

    public SheetAction(SheetState sheetState, Continuation2 completion, int kind) {
        super(2, completion);
        this.sheetState = sheetState;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // Each call gives a fresh instance bound to the new completion, with sheetState and kind
        // copied; the scope value is not kept.
        return new SheetAction(this.sheetState, (Continuation2) completion, this.kind);
    }

    @Override
    public Object g(Object scope, Object completion) {
        // Every invocation runs a new instance from label 0.
        return ((SheetAction) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return g(scope, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        PlatformUtils.throwIfWrapped(result);
        // Only kind 6 has a body; any other kind fails on its first run.
        if (this.kind != 6) {
            throw new IllegalStateException("SheetAction kind " + this.kind);
        }
        if (this.label == 1) {
            return Unit.INSTANCE;
        }
        this.label = 1;
        Object value = this.sheetState.expand(this);
        // COROUTINE_SUSPENDED goes back up so the caller suspends; the resume comes back here with
        // label 1.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : Unit.INSTANCE;
    }
}
