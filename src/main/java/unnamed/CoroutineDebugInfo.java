/*
 * The context of a failed coroutine attached to its exception as a suppressed one (kotlinx's
 * DiagnosticCoroutineContextException): its message is the context, it has no stack trace.
 */
package unnamed;

public final class CoroutineDebugInfo extends RuntimeException {
    public final transient Object context;

    public CoroutineDebugInfo(Object context) {
        super(String.valueOf(context));
        this.context = context;
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
