/*
 * A task of the coroutine scheduler: the time it was submitted (nanoTime) and whether it may
 * block its thread.
 */
package unnamed;

public abstract class TaskBase implements Runnable {
    public long submissionTime;
    public boolean blocking;

    public TaskBase(long submissionTime, boolean blocking) {
        this.submissionTime = submissionTime;
        this.blocking = blocking;
    }

    public TaskBase() {
        this(0L, false);
    }
}
