/*
 * A coroutine body launched with a value and a sink, by kind: 5 emits the event into the sink
 * (ContinuationTask kind 5 launches it without waiting).
 */
package unnamed;

/**
 * Emits one stored event into a sink as a two-argument suspend lambda. invoke makes a fresh copy
 * bound to the completion and scope, then runs its body. The body emits once and sets label 1, so
 * a later resume ends with Unit.
 */
public final class SuspendBlock extends SuspendLambda implements Action2 {
    public final Object event;
    public final ValueSink sink;
    public final int kind;
    public Object scope;
    private int label;

    public SuspendBlock(Object event, ValueSink sink, Continuation2 completion, int kind) {
        super(2, completion);
        this.event = event;
        this.sink = sink;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        SuspendBlock block = new SuspendBlock(this.event, this.sink, (Continuation2) completion, this.kind);
        block.scope = value;
        return block;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SuspendBlock) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        PlatformUtils.throwIfWrapped(result);
        // Label 1 means the emit already ran and had suspended, so this resume only finishes the
        // body.
        if (this.label == 1) {
            return Unit.INSTANCE;
        }
        this.label = 1;
        Object emitted = this.sink.emit(this.event, this);
        return emitted == CoroutineSingletons.COROUTINE_SUSPENDED ? emitted : Unit.INSTANCE;
    }
}
