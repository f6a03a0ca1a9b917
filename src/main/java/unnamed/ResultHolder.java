/*
 * The task of one review request (Play Core's TaskCompletionSource): result is the task the
 * caller listens on; succeed and fail complete it once and notify its listeners.
 */
package unnamed;

public final class ResultHolder {
    public final Event4 result = new Event4();

    public void succeed(Object value) {
        synchronized (this.result.lock) {
            this.result.prepareForResult();
            this.result.completed = true;
            this.result.result = value;
        }
        this.result.queue.drain(this.result);
    }

    public void fail(Exception failure) {
        synchronized (this.result.lock) {
            this.result.prepareForResult();
            this.result.completed = true;
            this.result.failure = failure;
        }
        this.result.queue.drain(this.result);
    }
}
