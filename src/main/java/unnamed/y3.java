/*
 * The mutation of BasicTooltipState.show (SyncStateHolder.run): shows the tooltip through the
 * cancellable show (am2), which suspends until the tooltip is dismissed or the mutation is
 * cancelled, and hides it (first state false) however that ends. priority is the mutation's; kind
 * the merged-lambda kind.
 */
package unnamed;

public final class y3 extends SuspendLambda {
    public final SyncStateHolder holder;
    public final am2 show;
    public final MutatePriority priority;
    public final int kind;
    private int label;

    public y3(SyncStateHolder holder, am2 show, MutatePriority priority, Continuation2 completion, int kind) {
        super(1, completion);
        this.holder = holder;
        this.show = show;
        this.priority = priority;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion) {
        return new y3(this.holder, this.show, this.priority, (Continuation2) completion, this.kind);
    }

    /** Runs the mutation for completion (suspend () -> Unit). */
    public Object invoke(Object completion) {
        return ((y3) create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0: {
                PlatformUtils.throwIfWrapped(result);
                this.label = 1;
                Object value;
                try {
                    value = this.show.invoke(this);
                } catch (Throwable failure) {
                    hide();
                    throw Coroutines.sneakyThrow(failure);
                }
                if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return value;
                }
                hide();
                return Unit.INSTANCE;
            }
            case 1:
                hide();
                PlatformUtils.throwIfWrapped(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    private void hide() {
        this.holder.state.first.setValue(Boolean.FALSE);
    }
}
