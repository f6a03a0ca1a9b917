/*
 * The continuation interceptor of a context (Kotlin's ContinuationInterceptor, a dispatcher): the
 * element under ScopeKeys.HANDLER, which wraps frames it intercepts in a ScopedContinuation.
 */
package unnamed;

public interface ScopeHandler extends ScopeElement {
    /** The continuation that resumes frame through this interceptor (a dispatched continuation). */
    Continuation2 interceptContinuation(Continuation2 frame);
}
