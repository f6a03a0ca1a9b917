/*
 * A Play Core task: completes once, with a result or a failure, under lock; listeners queued in
 * queue are drained when it completes. Writers set completed (or done, the same flag under its
 * other name), then result or failure, inside lock.
 */
package unnamed;

public final class Event4 {
    public final Object lock = new Object();
    public final SelectionLayout queue = new SelectionLayout();
    public boolean completed;
    public boolean done;
    public Object result;
    public Exception failure;

    /** Checked before a result is set: a task completes only once. */
    public final void prepareForResult() {
        if (completed || done) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public final void clearState() {
        prepareForResult();
    }

    public final boolean isComplete() {
        synchronized (lock) {
            return completed || done;
        }
    }

    public final boolean isSuccessful() {
        synchronized (lock) {
            return (completed || done) && failure == null;
        }
    }

    public final Exception getException() {
        synchronized (lock) {
            return failure;
        }
    }

    /** The result; throws if the task has not completed or failed. */
    public final Object getResult() {
        synchronized (lock) {
            if (!(completed || done)) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (failure != null) {
                throw new RuntimeException(failure);
            }
            return result;
        }
    }
}
