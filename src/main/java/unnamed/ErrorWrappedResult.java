/*
 * Forwards all four xz operations to delegate unchanged. error is kept in a field that none of
 * these methods read.
 */
package unnamed;

public final class ErrorWrappedResult implements xz  {
    public final xz delegate;
    public final Throwable error;

    public ErrorWrappedResult(xz context, Throwable th) {
        this.delegate = context;
        this.error = th;
    }

    @Override
    public final xz i(xz context) {
        return this.delegate.i(context);
    }

    @Override
    public final vz k(wz key) {
        return this.delegate.k(key);
    }

    @Override
    public final java.lang.Object q(or0 operation, java.lang.Object initial) {
        return this.delegate.q(operation, initial);
    }

    @Override
    public final xz v(wz key) {
        return this.delegate.v(key);
    }
}
