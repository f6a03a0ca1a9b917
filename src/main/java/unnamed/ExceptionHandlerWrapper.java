/*
 * The exception handler a composition-owned scope installs over the one it was given: a failure
 * goes to the given handler; owner is the scope it belongs to.
 */
package unnamed;

public final class ExceptionHandlerWrapper implements ExceptionHandlerKey {
    public final ExceptionHandlerKey delegate;
    public final Object owner;

    public ExceptionHandlerWrapper(ExceptionHandlerKey delegate, Object owner) {
        this.delegate = delegate;
        this.owner = owner;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        this.delegate.handleException(context, exception);
    }
}
