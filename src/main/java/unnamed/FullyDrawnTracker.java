/*
 * AndroidX FullyDrawnReporter: counts the reporters that still draw; once none is left (or
 * reportFullyDrawn is called) it runs its callback once on its executor.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Counts outstanding reporters under one lock and, once the last one is removed or
 * reportFullyDrawn is called directly, sets reported and hands the callback to the executor; only
 * the first such call does this, and later adds or removes change nothing.
 */
public final class FullyDrawnTracker {
    public final Executor executor;
    public final ActionCallback callback;
    private final Object lock = new Object();
    private int reporterCount;
    private boolean reported;

    public FullyDrawnTracker(Executor executor, ActionCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    public boolean isFullyDrawnReported() {
        synchronized (this.lock) {
            return this.reported;
        }
    }

    public void addReporter() {
        synchronized (this.lock) {
            if (!this.reported) {
                this.reporterCount++;
            }
        }
    }

    public void removeReporter() {
        synchronized (this.lock) {
            // A remove with no reporters counted is ignored, so the count never goes below zero.
            if (this.reported || this.reporterCount <= 0) {
                return;
            }
            this.reporterCount--;
            if (this.reporterCount > 0) {
                return;
            }
        }
        // Called outside the lock; reportFullyDrawn rechecks reported itself, so racing callers
        // still run the callback once.
        reportFullyDrawn();
    }

    public void reportFullyDrawn() {
        synchronized (this.lock) {
            if (this.reported) {
                return;
            }
            this.reported = true;
            this.reporterCount = 0;
        }
        // The callback runs on the executor after the lock is released.
        this.executor.execute(() -> this.callback.invoke());
    }
}
