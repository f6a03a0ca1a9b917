/*
 * produceState's effect block under its letter name (kind 1): run as the LaunchedEffect's task, it
 * calls the producer with a ProduceScope that holds the produced state and the effect's coroutine
 * scope, and ends when the producer ends.
 */
package unnamed;

public final class if2 extends SuspendLambda implements or0 {
    public final or0 producer;
    public final Object state;
    public final int kind;
    public Object scope;
    private int label;

    public if2(or0 producer, Object state, Continuation2 completion, int kind) {
        super(2, completion);
        this.producer = producer;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        if2 block = new if2(this.producer, this.state, (Continuation2) completion, this.kind);
        block.scope = value;
        return block;
    }

    @Override
    public Object g(Object scope, Object completion) {
        return ((if2) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        PlatformUtils.throwIfWrapped(result);
        if (this.kind != 1) {
            throw new IllegalStateException("if2 kind " + this.kind);
        }
        if (this.label == 1) {
            return Unit.INSTANCE;
        }
        this.label = 1;
        Object produced = this.producer.g(new ProduceScope((MutableState) this.state, (g00) this.scope), this);
        return produced == CoroutineSingletons.COROUTINE_SUSPENDED ? produced : Unit.INSTANCE;
    }

    /** What a producer runs with: the state it sets and the coroutine scope it may launch in. */
    public static final class ProduceScope {
        public final MutableState state;
        public final g00 scope;

        public ProduceScope(MutableState state, g00 scope) {
            this.state = state;
            this.scope = scope;
        }
    }
}
