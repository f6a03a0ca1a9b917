/*
 * A coroutine (kotlinx.coroutines' AbstractCoroutine): a job that is also the completion of its
 * body and the scope the body runs in. Its context is the parent context with itself as the job;
 * the parent context's job becomes its parent. start runs the body (a suspend lambda or any
 * two-argument function of receiver and continuation) in the given start mode; when the body
 * returns or throws, resumeWith completes the job with that outcome.
 */
package unnamed;

public abstract class CoroutineBase extends JobWrapper implements ay, g00, Scope, TaskScope {
    public final xz parentContext;
    public final xz context;

    public CoroutineBase(CoroutineContext parentContext, boolean active) {
        super(jobOf(parentContext), active);
        this.parentContext = (xz) parentContext;
        this.context = this.parentContext.i(this);
    }

    private static Object jobOf(CoroutineContext context) {
        return ((xz) context).k((wz) JobKeys.JOB);
    }

    @Override
    protected boolean onCancelComplete() {
        return false;
    }

    @Override
    public CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public xz e() {
        return this.context;
    }

    @Override
    public xz f() {
        return this.context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.context;
    }

    /**
     * The body finished with result (a value or WrappedFailure): completes the job; afterResume
     * gets the final state when that happened at once (else afterCompletion gets it later).
     */
    @Override
    public void resumeWith(Object result) {
        Object state = makeCompletingOnce(result);
        if (state != COMPLETING_WAITING_CHILDREN && state != COMPLETING_ALREADY) {
            afterResume(state);
        }
    }

    /** Runs when the body's completion completed the job at once. */
    public void afterResume(Object state) {
        afterCompletion(state);
    }

    /** Starts block with receiver in mode (CoroutineStart.invoke). */
    public void start(j00 mode, Object receiver, Object block) {
        Coroutines.startBody(mode, receiver, this, block);
    }

    public void o0(j00 mode, Object receiver, Object block) {
        start(mode, receiver, block);
    }
}
