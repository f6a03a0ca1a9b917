/*
 * The body of SingleFlight.runExclusive (a MutatorMutex.mutate): the running call's job replaces
 * (and cancels) the one of the previous call, then transform runs under the mutex; the slot is
 * cleared if it still names this call when it ends.
 */
package unnamed;

/**
 * A two-argument suspend lambda run as a state machine on label: state 0 claims the slot and waits
 * for the mutex, 1 runs transform, 2 is the resume after transform suspended.
 */
public final class ExclusiveBlock extends SuspendLambda implements Action2 {
    public final SingleFlight owner;
    public final Transform transform;
    public Object scope;
    /**
     * This call's Job; release compares against it so a later call's job already in the slot is
     * left in place.
     */
    private Object job;
    private int label;

    public ExclusiveBlock(SingleFlight owner, Transform transform, Continuation2 completion) {
        super(2, completion);
        this.owner = owner;
        this.transform = transform;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // A fresh instance per invocation gives each call its own label and job.
        ExclusiveBlock block = new ExclusiveBlock(this.owner, this.transform, (Continuation2) completion);
        block.scope = value;
        return block;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ExclusiveBlock) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0: {
                PlatformUtils.throwIfWrapped(result);
                this.job = ((xz) getContext()).k((wz) JobKeys.JOB);
                // getAndSet swaps this job in atomically, so each earlier holder is seen by
                // exactly one caller and cancelled once, even with concurrent calls.
                Object previous = this.owner.current.getAndSet(this.job);
                if (previous instanceof Job) {
                    ((Job) previous).cancel(new java.util.concurrent.CancellationException("Mutation interrupted"));
                }
                // Set before locking so that a lock which suspends resumes in case 1.
                this.label = 1;
                Object locked = this.owner.mutex.lock(null, this);
                if (locked == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return locked;
                }
                // The lock was taken without suspending; Unit stands for a successful result so
                // case 1 does not see a failure.
                result = Unit.INSTANCE;
            }
            // fall through: the mutex is held
            case 1: {
                // A failed lock resume means the mutex was never acquired, so only the slot is
                // cleared and unlock is skipped.
                if (result instanceof WrappedFailure) {
                    this.owner.current.compareAndSet(this.job, null);
                    PlatformUtils.throwIfWrapped(result);
                }
                // Set before transform so a suspension inside it resumes in case 2, which releases
                // the mutex.
                this.label = 2;
                Object value;
                try {
                    value = ((Function1<Object, Object>) this.transform).invoke(this);
                } catch (Throwable failure) {
                    // Releasing before rethrowing keeps a throwing transform from leaving the
                    // mutex locked.
                    release();
                    throw Coroutines.sneakyThrow(failure);
                }
                // The mutex stays held while transform is suspended; case 2 releases it on
                // resumption.
                if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return value;
                }
                release();
                return value;
            }
            case 2:
                // Released before the failure check, so success and failure both unlock.
                release();
                PlatformUtils.throwIfWrapped(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    private void release() {
        // compareAndSet clears the slot only while it still names this call's job.
        this.owner.current.compareAndSet(this.job, null);
        this.owner.mutex.unlock(null);
    }
}
