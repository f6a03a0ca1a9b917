/*
 * A job whose completion this code drives itself (the job-support side of Job): it can be
 * cancelled with any cause, makes the cancellation exception it reports, and registers completion
 * handlers.
 */
package unnamed;

public interface MutableJob extends Job {
    /**
     * Cancels the job with cause, which may be any Throwable.
     */
    boolean cancelWith(Throwable cause);

    /**
     * The exception describing why the job was cancelled or failed.
     */
    Throwable newCancellationException();

    /**
     * Registers handler to run when the job completes (or, with onCancelling, as soon as it starts
     * cancelling); the handle removes it.
     */
    y40 invokeOnCompletion(boolean onCancelling, a31 handler);
}
