/*
 * The cancellation a composition gives the coroutines it owns (Compose's
 * ForgottenCoroutineScopeException), by kind: 0 = the scope left the composition.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancelException extends CancellationException {
    public final int kind;

    public CancelException(int kind) {
        super(kind == 0 ? "The coroutine scope left the composition" : "Cancelled by the composition");
        this.kind = kind;
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
