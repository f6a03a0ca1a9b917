/*
 * Wraps a task and an importance flag so that running it records a review event for that task on
 * the shared ChainHolder.chain.
 */
package unnamed;

public final class TaskRunnable implements Runnable {
    public final HostActivity task;
    public final boolean $isImportant;

    public TaskRunnable(HostActivity task, boolean isImportant) {
        this.task = task;
        this.$isImportant = isImportant;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean isImportant = this.$isImportant;
        ChainCache.recordReviewEvent(ChainHolder.chain, this.task, isImportant);
    }
}
