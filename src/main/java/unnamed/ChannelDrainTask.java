/*
 * The view host's snapshot apply loop (GlobalSnapshotManager): for every signal on channel, the
 * global snapshot is applied (SnapshotKt.advance), on the main UI context; runs until the channel
 * is closed or the coroutine cancelled.
 */
package unnamed;

public final class ChannelDrainTask extends SuspendLambda implements Action2 {
    public final MessageChannel channel;
    public Object scope;
    private int label;

    public ChannelDrainTask(MessageChannel channel, Continuation2 completion) {
        super(2, completion);
        this.channel = channel;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        ChannelDrainTask task = new ChannelDrainTask(this.channel, (Continuation2) completion);
        task.scope = value;
        return task;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ChannelDrainTask) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object r = result;
        while (true) {
            PlatformUtils.throwIfWrapped(r);
            if (this.label == 1) {
                if (!((Boolean) r)) {
                    return Unit.INSTANCE;
                }
                this.channel.next();
                SnapshotKt.advance();
            }
            this.label = 1;
            r = this.channel.hasNext(this);
            if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return r;
            }
        }
    }
}
