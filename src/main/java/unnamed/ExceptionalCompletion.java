/*
 * The state of a job that completed with a failure (kotlinx.coroutines' CompletedExceptionally).
 */
package unnamed;

public final class ExceptionalCompletion {
    public final Throwable cause;

    public ExceptionalCompletion(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "CompletedExceptionally[" + this.cause + "]";
    }
}
