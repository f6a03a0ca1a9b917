/*
 * Work deferred until later (TaskRunner kind 0): runPending runs the pending Runnable once, if
 * any, and clears it.
 */
package unnamed;

public final class DeferredTask {
    public Runnable pending;

    public DeferredTask(Runnable pending) {
        this.pending = pending;
    }

    public final void runPending() {
        Runnable runnable = this.pending;
        if (runnable != null) {
            this.pending = null;
            runnable.run();
        }
    }
}
