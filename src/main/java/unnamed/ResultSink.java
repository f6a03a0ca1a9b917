/*
 * Completes one Play Core task (Event4): setResult or setError the first time, later calls are
 * ignored; the task's queued listeners run when it completes.
 */
package unnamed;

public final class ResultSink {
    public final Event4 task = new Event4();

    public Event4 getTask() {
        return this.task;
    }

    public boolean setResult(Object result) {
        synchronized (this.task.lock) {
            if (this.task.completed || this.task.done) {
                return false;
            }
            this.task.completed = true;
            this.task.result = result;
        }
        this.task.queue.drain(this.task);
        return true;
    }

    public boolean setError(Exception error) {
        if (error == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (this.task.lock) {
            if (this.task.completed || this.task.done) {
                return false;
            }
            this.task.completed = true;
            this.task.failure = error;
        }
        this.task.queue.drain(this.task);
        return true;
    }
}
