/*
 * collectAsState's producer as StorageUtilsKt.kt's rememberStateHolder builds it (context, flow,
 * completion, kind 17): run with produceState's if2.ProduceScope, it collects the flow into the
 * scope's state, switching to context first (withContext) when context is not the empty one.
 */
package unnamed;

public final class CollectStateBlock extends SuspendLambda implements or0 {
    public final Object context;
    public final Object flow;
    public final int kind;
    /**
     * Set only by create, from its value argument. invokeSuspend casts it to if2.ProduceScope, so
     * it must be that type before the block runs.
     */
    public Object scope;
    private int label;

    public CollectStateBlock(Object context, Object flow, Continuation2 completion, int kind) {
        // Arity 2 matches invoke and g, which take the scope and the completion.
        super(2, completion);
        this.context = context;
        this.flow = flow;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        CollectStateBlock block = new CollectStateBlock(this.context, this.flow, (Continuation2) completion, this.kind);
        block.scope = value;
        return block;
    }

    @Override
    public Object g(Object scope, Object completion) {
        return ((CollectStateBlock) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return g(scope, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        PlatformUtils.throwIfWrapped(result);
        // Only kind 17 is handled. Any other kind throws before label is touched.
        if (this.kind != 17) {
            throw new IllegalStateException("CollectStateBlock kind " + this.kind);
        }
        // Label 1 means the collection already started and suspended, and this call is its
        // resumption. The collect finished, so there is nothing left but Unit.
        if (this.label == 1) {
            return Unit.INSTANCE;
        }
        this.label = 1;
        MutableState state = ((if2.ProduceScope) this.scope).state;
        FlowStates.CollectInto collect = new FlowStates.CollectInto(this.flow, state, null);
        Object collected;
        // With no context to switch to (null or yb0.f), the flow is collected in the produce
        // scope's own coroutine scope. Otherwise runSuspending runs the same collector under the
        // given context.
        if (this.context == null || this.context == yb0.f) {
            collected = collect.g(((if2.ProduceScope) this.scope).scope, this);
        } else {
            collected = ChecksumUtils.runSuspending((xz) this.context, collect, this);
        }
        // COROUTINE_SUSPENDED is handed up so the caller suspends too. The later resume lands at
        // the label-1 check above.
        return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
    }
}
