/*
 * A task an event loop runs once its delay is due (kotlinx.coroutines' EventLoop DelayedTask):
 * the due time is fixed at creation from delayMillis.
 */
package unnamed;

public abstract class ScheduledTask implements Runnable {
    public final long delayMillis;
    public final long dueNanos;

    public ScheduledTask(long delayMillis) {
        this.delayMillis = delayMillis;
        this.dueNanos = System.nanoTime() + Math.max(delayMillis, 0L) * 1_000_000L;
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + this.dueNanos + "]";
    }
}
