/*
 * A caught failure held as a value (Kotlin Result.Failure, a ResultFailure) under the name the
 * feedback mail builder uses.
 */
package unnamed;

public final class FailureResult extends ResultFailure {
    public FailureResult(Throwable exception) {
        super(exception);
    }
}
