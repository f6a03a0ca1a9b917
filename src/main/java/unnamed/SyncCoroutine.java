/*
 * The coroutine a tooltip's long press launches (kind 0: show): the tooltip state's user-shown
 * flag is set, so it stays visible until dismissed (SyncStateHolder.reset).
 */
package unnamed;

public final class SyncCoroutine extends SuspendLambda implements or0 {
    public final SyncStateHolder holder;
    public final int kind;
    private int label;

    public SyncCoroutine(SyncStateHolder holder, Continuation2 completion, int kind) {
        super(2, completion);
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Continuation2 create(Continuation2 completion, Object value) {
        return new SyncCoroutine(this.holder, completion, this.kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SyncCoroutine) create((Continuation2) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        PlatformUtils.throwIfWrapped(result);
        if (this.label == 1) {
            return Unit.INSTANCE;
        }
        this.label = 1;
        this.holder.state.second.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
