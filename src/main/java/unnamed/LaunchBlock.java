/*
 * A launched coroutine body that runs a suspend Function1 block (kind 12: TaskRunner3's menu
 * click runs its clipboard task this way), passing itself as the block's continuation.
 */
package unnamed;

/**
 * Runs a stored suspend one-argument block as a coroutine body. invoke and g build a fresh copy
 * through create and start it with Unit. invokeSuspend calls the block once, passing that copy as
 * its continuation, and completes with Unit, either at once or when the block resumes it.
 */
public final class LaunchBlock extends SuspendLambda implements or0 {
    public final Object block;
    public final int kind;
    private int label;

    public LaunchBlock(Object block, Continuation2 completion, int kind) {
        super(2, completion);
        this.block = block;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new LaunchBlock(this.block, (Continuation2) completion, this.kind);
    }

    @Override
    public Object g(Object scope, Object completion) {
        return ((LaunchBlock) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return g(scope, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        PlatformUtils.throwIfWrapped(result);
        // Only kind 12 is handled; any other kind throws on every invokeSuspend call, before the
        // block runs.
        if (this.kind != 12) {
            throw new IllegalStateException("LaunchBlock kind " + this.kind);
        }
        // A label of 1 means the block already ran and suspended, so this call is its resumption
        // and, after the throwIfWrapped step, simply completes with Unit instead of running the
        // block again.
        if (this.label == 1) {
            return Unit.INSTANCE;
        }
        this.label = 1;
        Object value = ((Function1) this.block).invoke(this);
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : Unit.INSTANCE;
    }
}
