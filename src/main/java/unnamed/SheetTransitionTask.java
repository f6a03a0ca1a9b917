/*
 * The coroutine that moves a modal bottom sheet (launched by VisibilityEffect), by kind: 3 hides it
 * (then the launcher's completion handler dismisses), 4 expands it from partially expanded, 5
 * shows it. (Kinds 4 and 5 are read from the launcher's branches: PartiallyExpanded -> 4, any
 * other non-Expanded value -> 5.)
 */
package unnamed;

public final class SheetTransitionTask extends SuspendLambda implements Action2 {
    public final SheetState sheetState;
    public final int kind;
    public Object scope;
    private int label;

    public SheetTransitionTask(SheetState sheetState, Continuation2 completion, int kind) {
        super(2, completion);
        this.sheetState = sheetState;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        SheetTransitionTask task = new SheetTransitionTask(this.sheetState, (Continuation2) completion, this.kind);
        task.scope = value;
        return task;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SheetTransitionTask) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        PlatformUtils.throwIfWrapped(result);
        if (this.label == 1) {
            return Unit.INSTANCE;
        }
        this.label = 1;
        Object moved;
        switch (this.kind) {
            case 3:
                moved = this.sheetState.hide(this);
                break;
            case 4:
                moved = this.sheetState.expand(this);
                break;
            default:
                moved = this.sheetState.show(this);
                break;
        }
        return moved == CoroutineSingletons.COROUTINE_SUSPENDED ? moved : Unit.INSTANCE;
    }
}
