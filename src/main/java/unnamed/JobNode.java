/*
 * A handler registered on a job that wants to know the job (kotlinx.coroutines' JobNode): the job
 * sets job when it takes the handler; handleException is its body (invoke), isHandled whether it
 * runs as soon as the job starts cancelling.
 */
package unnamed;

public abstract class JobNode extends a31 {
    public MutableJob job;

    public MutableJob getJob() {
        return this.job;
    }

    public abstract void handleException(Throwable cause);

    public boolean isHandled() {
        return false;
    }

    @Override
    public final void invoke(Throwable cause) {
        handleException(cause);
    }

    @Override
    public final boolean r() {
        return isHandled();
    }
}
