/*
 * Holds a cancellation cause, which may be null, plus two shared instances created when the class
 * loads.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancellationFailure {
    public static CancellationFailure withTrace;
    public static CancellationFailure withoutTrace;
    public final Throwable cause;

    static {
        // When AtomicHolder2.enabled is set, both shared instances stay null; otherwise each wraps
        // a null cause.
        if (AtomicHolder2.enabled) {
            withTrace = null;
            withoutTrace = null;
        } else {
            withTrace = new CancellationFailure(null);
            withoutTrace = new CancellationFailure(null);
        }
    }

    public CancellationFailure(CancellationException cause) {
        this.cause = cause;
    }
}
