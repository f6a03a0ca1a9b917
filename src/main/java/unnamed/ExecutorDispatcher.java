/*
 * A dispatcher over a pool of daemon threads (Dispatchers.Default and Dispatchers.IO): dispatch
 * queues the block on the pool; delays use a timer of the pool and resume on it.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Every dispatch and timer shares one scheduled pool, so delayed resumptions run on the same
 * threads as dispatched work.
 */
public class ExecutorDispatcher extends k20 implements Delayed {
    public final String name;
    private final ScheduledThreadPoolExecutor executor;

    public ExecutorDispatcher(String name, int threads) {
        this.name = name;
        // Shared by the factory to number threads from 1, for example "Default-worker-1" when name
        // is "Default".
        AtomicInteger count = new AtomicInteger();
        this.executor = new ScheduledThreadPoolExecutor(threads, runnable -> {
            Thread thread = new Thread(runnable, name + "-worker-" + count.incrementAndGet());
            // Daemon threads do not keep the JVM alive when only the pool is left running.
            thread.setDaemon(true);
            return thread;
        });
        // Cancelled timers leave the queue at once instead of waiting out their delay.
        this.executor.setRemoveOnCancelPolicy(true);
        // Idle workers end after a minute; a worker stays while timers are queued.
        this.executor.setKeepAliveTime(60, TimeUnit.SECONDS);
        // Core threads may time out as well, so an idle pool can shrink to no threads.
        this.executor.allowCoreThreadTimeOut(true);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        // The context is not consulted; every block goes to the pool.
        this.executor.execute(block);
    }

    @Override
    public void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation continuation) {
        // Negative delays are clamped to zero, so -5 ms runs as soon as a thread is free.
        ScheduledFuture<?> future = this.executor.schedule(() -> {
            // A CancellableContinuationImpl is resumed through resumeOn(this); any other
            // continuation is resumed with Unit directly on the timer thread.
            if (continuation instanceof CancellableContinuationImpl) {
                ((CancellableContinuationImpl) continuation).resumeOn(this);
            } else {
                continuation.resumeWith(Unit.INSTANCE);
            }
        }, Math.max(timeMillis, 0L), TimeUnit.MILLISECONDS);
        // Cancelling the continuation cancels its timer without interrupting a resume already
        // running.
        if (continuation instanceof CancellableContinuationImpl) {
            ((CancellableContinuationImpl) continuation).invokeOnCancellation((Runnable) () -> future.cancel(false));
        }
    }

    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, TimeoutBlock block, CoroutineContext context) {
        ScheduledFuture<?> future = this.executor.schedule(block, Math.max(timeMillis, 0L), TimeUnit.MILLISECONDS);
        // Disposing cancels a pending timeout; cancel(false) leaves an already running block
        // uninterrupted.
        return () -> future.cancel(false);
    }

    @Override
    public String toString() {
        return "Dispatchers." + this.name;
    }
}
