/*
 * The cancellation a time limit raises (kotlinx TimeoutCancellationException); f is the timeout
 * coroutine (TimeoutCoroutine) whose limit passed, so only that call's caller treats it as its own timeout.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class TimeoutCancellationException extends CancellationException {
    public final transient Object f;

    public TimeoutCancellationException(String message, Object coroutine) {
        super(message);
        this.f = coroutine;
    }
}
