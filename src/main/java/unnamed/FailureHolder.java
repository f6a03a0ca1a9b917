/*
 * The value of a future that failed: the exception it failed with.
 */
package unnamed;

public final class FailureHolder {
    public final Throwable exception;

    public FailureHolder(Throwable exception) {
        if (exception == null) {
            throw new NullPointerException("exception is null");
        }
        this.exception = exception;
    }
}
