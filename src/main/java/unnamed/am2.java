/*
 * The cancellable show of a tooltip (BasicTooltipState.show's cancellableShow): marks it shown
 * (first state true) and suspends until the continuation kept in holder.callback is resumed by a
 * dismiss, or cancelled. kind is the merged-lambda kind.
 */
package unnamed;

public final class am2 extends SuspendLambda {
    public final SyncStateHolder holder;
    public final int kind;
    private int label;

    public am2(SyncStateHolder holder, Continuation2 completion, int kind) {
        super(1, completion);
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion) {
        return new am2(this.holder, (Continuation2) completion, this.kind);
    }

    /** Runs the show for completion (suspend () -> Unit). */
    public Object invoke(Object completion) {
        return ((am2) create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0: {
                PlatformUtils.throwIfWrapped(result);
                this.label = 1;
                SyncStateHolder holder = this.holder;
                Object value = Coroutines.suspendCancellable(this, new Function1<Object, Object>() {
                    @Override
                    public Object invoke(Object continuation) {
                        holder.state.first.setValue(Boolean.TRUE);
                        holder.callback = (bq) continuation;
                        return Unit.INSTANCE;
                    }
                });
                if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return value;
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
