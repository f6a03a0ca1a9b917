/*
 * A command that kept failing after the link was reset (or could not be reset): lastError is the
 * failure of the last attempt.
 */
package unnamed;

public final class RetryException extends RuntimeException {
    public final ErrorStateException lastError;

    public RetryException(ErrorStateException lastError) {
        super(lastError.getMessage(), lastError);
        this.lastError = lastError;
    }
}
