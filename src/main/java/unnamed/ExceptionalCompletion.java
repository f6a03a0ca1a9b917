/*
 * The state of a job that completed with a failure (kotlinx.coroutines' CompletedExceptionally):
 * a mu (its letter name) whose a is cause.
 */
package unnamed;

public final class ExceptionalCompletion extends mu {
    public final Throwable cause;

    public ExceptionalCompletion(Throwable cause) {
        super(cause);
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "CompletedExceptionally[" + this.cause + "]";
    }
}
