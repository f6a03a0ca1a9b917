/*
 * A coroutine dispatcher (kotlinx.coroutines' CoroutineDispatcher) under its letter name: the
 * context's continuation interceptor (key lt0.A). It wraps every frame it intercepts in a
 * DispatchedContinuation, so a resumed frame runs where dispatch puts it (a thread pool, the main
 * looper ...), unless isDispatchNeeded says the current thread will do.
 */
package unnamed;

public abstract class k20 implements ScopeHandler {
    /** Runs block, soon, where this dispatcher runs its coroutines. */
    public abstract void dispatch(CoroutineContext context, Runnable block);

    /** Like dispatch, for a coroutine that yields: behind the work already queued. */
    public void dispatchYield(CoroutineContext context, Runnable block) {
        dispatch(context, block);
    }

    /** Whether resuming in context must go through dispatch (false: run in the caller's thread). */
    public boolean isDispatchNeeded(CoroutineContext context) {
        return true;
    }

    @Override
    public Continuation2 interceptContinuation(Continuation2 frame) {
        return new DispatchedContinuation(this, frame);
    }

    @Override
    public wz getKey() {
        return lt0.A;
    }

    @Override
    public vz k(wz key) {
        return j53.v(this, key);
    }

    @Override
    public xz i(xz context) {
        return j53.E(this, context);
    }

    @Override
    public Object q(or0 operation, Object initial) {
        return operation.g(initial, this);
    }

    @Override
    public xz v(wz key) {
        return j53.z(this, key);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(this));
    }
}
