/*
 * A task that runs a wrapped Runnable, with the submission time and blocking flag kept in
 * TaskBase.
 */
package unnamed;

public final class RunnableTask extends TaskBase {
    public final Runnable runnable;

    public RunnableTask(Runnable runnable, long submissionTime, boolean blocking) {
        super(submissionTime, blocking);
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        this.runnable.run();
    }

    @Override
    public final String toString() {
        String simpleName = this.runnable.getClass().getSimpleName();
        // The text names the runnable's simple class name and its identity hash in hex, then the
        // submission time, then Blocking or Non-blocking.
        return "Task[" + simpleName + '@' + IntInt.identityHashHex(this.runnable) + ", " + this.submissionTime + ", " + (this.blocking ? "Blocking" : "Non-blocking") + ']';
    }
}
