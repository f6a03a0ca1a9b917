/*
 * A job (kotlinx.coroutines' Job) under its letter name. Implementations give the long-named
 * operations; the letter names callers use reach them: b() = isActive, a(cause) = cancel,
 * p() = getCancellationException, y(onCancelling, invokeImmediately, handler) =
 * invokeOnCompletion.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface w21 {
    boolean isActive();

    Object attachChild(MutableJob child);

    CancellationException getCancellationException();

    boolean start();

    Object invokeOnCancelling(Transform handler);

    Object awaitCompletion(BaseNode continuation);

    Object invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, DispatchTask handler);

    void cancelInternal(CancellationException cause);

    default boolean b() {
        return isActive();
    }

    /** Cancels the job; a null cause is an ordinary cancellation. */
    default void a(CancellationException cause) {
        cancelInternal(cause != null ? cause : new CancellationException("Job was cancelled"));
    }

    default CancellationException p() {
        return getCancellationException();
    }

    @SuppressWarnings("unchecked")
    default <T> T y(boolean onCancelling, boolean invokeImmediately, Object handler) {
        return (T) invokeOnCompletion(onCancelling, invokeImmediately, (DispatchTask) handler);
    }
}
