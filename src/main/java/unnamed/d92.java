/*
 * A scope coroutine (kotlinx.coroutines' ScopeCoroutine, what coroutineScope runs its block in)
 * under its letter name: ContinuationImpl2 over the caller's frame. G(cause) is childCancelled:
 * a failing child cancels the scope (NoRetryHandler, the supervisor scope, answers false).
 */
package unnamed;

public class d92 extends ContinuationImpl2 {
    public d92(ay continuation, xz context) {
        super(continuation, context);
    }

    public boolean G(Throwable cause) {
        return super.handleException(cause);
    }

    @Override
    public boolean handleException(Throwable cause) {
        return G(cause);
    }
}
