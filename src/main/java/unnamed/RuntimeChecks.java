/*
 * The composition runtime's precondition failures (Compose's composeRuntimeError).
 */
package unnamed;

/**
 * Always throws IllegalStateException, wrapping the message in fixed internal-error text, so fail
 * never returns normally.
 */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static void fail(String message) {
        throw new IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API (" + message + ").");
    }
}
