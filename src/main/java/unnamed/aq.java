/*
 * CancellableContinuation under its letter name: l(cause) = cancel, h(value) = resume.
 * CancellableContinuationImpl implements it.
 */
package unnamed;

public interface aq extends CancellableContinuation {
    default boolean l(Throwable cause) {
        return cancel(cause);
    }

    default void h(Object value) {
        resumeWith(value);
    }
}
