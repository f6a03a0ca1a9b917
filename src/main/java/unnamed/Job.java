/*
 * A job (Kotlin's Job): the cancellable handle of a running coroutine, kept in its context under
 * JobKeys.JOB.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface Job extends CoroutineContext {
    /**
     * Cancels the job and its children with cause.
     */
    void cancel(CancellationException cause);
}
