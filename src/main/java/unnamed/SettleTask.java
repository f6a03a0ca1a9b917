/*
 * The coroutine that settles a modal bottom sheet after a fling (Compose's settleToDismiss: launch
 * { sheetState.settle(velocity) }): a downward fling (positive velocity) hides the sheet, any other
 * settles it back to shown.
 */
package unnamed;

public final class SettleTask extends SuspendLambda implements Action2 {
    public final SheetState sheet;
    public final float velocity;
    private int label;

    public SettleTask(SheetState sheet, float velocity, Continuation2 completion) {
        super(2, completion);
        this.sheet = sheet;
        this.velocity = velocity;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new SettleTask(this.sheet, this.velocity, (Continuation2) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SettleTask) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        PlatformUtils.throwIfWrapped(result);
        if (this.label == 1) {
            return Unit.INSTANCE;
        }
        this.label = 1;
        Object moved = this.velocity > 0.0f ? this.sheet.hide(this) : this.sheet.show(this);
        return moved == CoroutineSingletons.COROUTINE_SUSPENDED ? moved : Unit.INSTANCE;
    }
}
