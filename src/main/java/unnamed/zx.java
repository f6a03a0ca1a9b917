/*
 * A coroutine scope over a fixed context (kotlinx.coroutines' ContextScope) under its letter name:
 * what CoroutineScope(context) builds.
 */
package unnamed;

public class zx implements g00, Scope, JobScope, TaskScope {
    public final xz context;

    public zx(xz context) {
        this.context = context;
    }

    @Override
    public xz f() {
        return this.context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + this.context + ")";
    }
}
