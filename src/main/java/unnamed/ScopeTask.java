/*
 * The coroutine repeatOnLifecycle launches at each start event (kind 9): takes the handler's
 * mutex, runs block in a coroutineScope, and releases the mutex however the block ends.
 */
package unnamed;

/**
 * Runs kind 9's body as a resumable state machine: label 0 takes the handler's mutex, label 1 runs
 * block inside coroutineScope, and label 2 is the resume after the block suspended. Whether the
 * block returns, throws at once or resumes with a failure, the mutex is released before the
 * coroutine finishes.
 */
public final class ScopeTask extends SuspendLambda implements Action2 {
    public final CoroutineHandler handler;
    public final Block block;
    public final int kind;
    public Object scope;
    private int label;

    public ScopeTask(CoroutineHandler handler, Block block, Continuation2 completion, int kind) {
        super(2, completion);
        this.handler = handler;
        this.block = block;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // Each start gets a fresh task that begins at label 0, carrying the scope value the
        // coroutine was started with.
        ScopeTask task = new ScopeTask(this.handler, this.block, (Continuation2) completion, this.kind);
        task.scope = value;
        return task;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ScopeTask) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Only kind 9 has a body, so any other kind fails before touching the mutex.
        if (this.kind != 9) {
            throw new IllegalStateException("Unknown ScopeTask kind " + this.kind);
        }
        switch (this.label) {
            case 0: {
                PlatformUtils.throwIfWrapped(result);
                // The label is set before locking so that a suspended lock resumes into case 1.
                this.label = 1;
                Object locked = this.handler.lock(null, this);
                if (locked == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return locked;
                }
            }
            // fall through: the mutex is held
            case 1: {
                // On a resume after the lock suspended, result carries the lock's outcome and a
                // wrapped failure is thrown here before the block runs.
                if (this.label == 1) {
                    PlatformUtils.throwIfWrapped(result);
                }
                // Set before running the block so that a suspended block resumes into case 2,
                // which unlocks.
                this.label = 2;
                Object ran;
                try {
                    ran = Coroutines.coroutineScope(this.block, this);
                } catch (Throwable failure) {
                    // A synchronous failure from the block still releases the mutex before it is
                    // rethrown.
                    this.handler.unlock(null);
                    throw Coroutines.sneakyThrow(failure);
                }
                if (ran == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return ran;
                }
                this.handler.unlock(null);
                return Unit.INSTANCE;
            }
            case 2:
                // Unlocking comes before the failure check, so a block that resumed with an error
                // still releases the mutex.
                this.handler.unlock(null);
                PlatformUtils.throwIfWrapped(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
