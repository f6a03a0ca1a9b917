/*
 * The context of a waiting call as the mutex waiter hands it on: a view of the waiting
 * coroutine's context (every lookup goes to it).
 */
package unnamed;

public final class CallContext implements xz {
    public final xz context;

    public CallContext(CoroutineContext context) {
        this.context = (xz) context;
    }

    @Override
    public vz k(wz key) {
        return this.context.k(key);
    }

    @Override
    public xz i(xz added) {
        return this.context.i(added);
    }

    @Override
    public Object q(or0 operation, Object initial) {
        return this.context.q(operation, initial);
    }

    @Override
    public xz v(wz key) {
        return this.context.v(key);
    }

    @Override
    public String toString() {
        return this.context.toString();
    }
}
