/*
 * The body of MutatorMutex.mutate(priority, block) (run in coroutineScope): the caller's job
 * replaces the running mutation's (cancelling it, unless that one has a higher priority: then this
 * call fails with a CancellationException), block runs while the mutex is held, and the slot is
 * cleared if it still names this call when it ends. kind is the merged-lambda kind.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class v11 extends SuspendLambda implements Action2 {
    public final MutatePriority priority;
    public final MutatorMutex mutex;
    public final y3 block;
    public final int kind;
    private Object scope;
    private Object job;
    private int label;

    public v11(MutatePriority priority, MutatorMutex mutex, y3 block, Continuation2 completion, int kind) {
        super(2, completion);
        this.priority = priority;
        this.mutex = mutex;
        this.block = block;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        v11 copy = new v11(this.priority, this.mutex, this.block, (Continuation2) completion, this.kind);
        copy.scope = value;
        return copy;
    }

    /**
     * Each invoke builds a fresh copy through create, carrying the scope, so every mutate call
     * runs its own state machine from label 0.
     */
    @Override
    public Object invoke(Object scope, Object completion) {
        return ((v11) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0: {
                PlatformUtils.throwIfWrapped(result);
                // runningPriority is -1 while nothing runs, so any caller passes; a live mutation
                // with a higher ordinal, e.g. running 2 against ours 0, makes this call fail
                // rather than cancel it.
                int running = this.mutex.runningPriority;
                if (running > this.priority.ordinal() && this.mutex.current.get() != null) {
                    throw new CancellationException("Current mutation had a higher priority");
                }
                this.job = ((xz) getContext()).k((wz) JobKeys.JOB);
                // The slot is swapped before waiting for the lock, so the displaced job is
                // cancelled at once and any later caller compares against this job.
                Object previous = this.mutex.current.getAndSet(this.job);
                if (previous instanceof Job) {
                    ((Job) previous).cancel(new CancellationException("Mutation interrupted"));
                }
                // label is set before lock may suspend, so a resumed call lands in case 1 with the
                // lock result.
                this.label = 1;
                Object locked = this.mutex.mutex.lock(null, this);
                if (locked == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return locked;
                }
                result = Unit.INSTANCE;
            }
            // fall through: the mutex is held
            case 1: {
                // A failed lock wait means the mutex is not held, so only the slot is cleared, and
                // only if it still names this job; no unlock runs.
                if (result instanceof WrappedFailure) {
                    this.mutex.current.compareAndSet(this.job, null);
                    PlatformUtils.throwIfWrapped(result);
                }
                this.mutex.runningPriority = this.priority.ordinal();
                // label 2 is set before block runs: if block suspends, its outcome arrives in case
                // 2, which releases the mutex.
                this.label = 2;
                Object value;
                try {
                    value = this.block.invoke(this);
                } catch (Throwable failure) {
                    release();
                    throw Coroutines.sneakyThrow(failure);
                }
                if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return value;
                }
                release();
                return value;
            }
            case 2:
                // Release comes before the rethrow so a block that failed after suspending still
                // unlocks.
                release();
                PlatformUtils.throwIfWrapped(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    private void release() {
        // The priority resets only if no newer caller has taken the slot, which keeps that
        // caller's priority; the unlock runs either way.
        if (this.mutex.current.compareAndSet(this.job, null)) {
            this.mutex.runningPriority = -1;
        }
        this.mutex.mutex.unlock(null);
    }
}
