/*
 * The delay used where the dispatcher cannot wait itself (kotlinx.coroutines' DefaultDelay): one
 * daemon timer thread; when a timer fires, the continuation is resumed through its own dispatcher.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DelayDefaults implements Delayed {
    public static final DelayDefaults NONE = new DelayDefaults();
    /** NONE under the name the Kotlin helpers use (DefaultDelaySource.instance). */
    public static final DelayDefaults instance = NONE;

    private final ScheduledThreadPoolExecutor timer;

    private DelayDefaults() {
        this.timer = new ScheduledThreadPoolExecutor(1, runnable -> {
            Thread thread = new Thread(runnable, "kotlinx.coroutines.DefaultExecutor");
            thread.setDaemon(true);
            return thread;
        });
        this.timer.setRemoveOnCancelPolicy(true);
    }

    @Override
    public void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation continuation) {
        ScheduledFuture<?> future = this.timer.schedule(() -> continuation.resumeWith(Unit.INSTANCE),
                Math.max(timeMillis, 0L), TimeUnit.MILLISECONDS);
        if (continuation instanceof CancellableContinuationImpl) {
            ((CancellableContinuationImpl) continuation).invokeOnCancellation((Runnable) () -> future.cancel(false));
        }
    }

    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, TimeoutBlock block, CoroutineContext context) {
        ScheduledFuture<?> future = this.timer.schedule(block, Math.max(timeMillis, 0L), TimeUnit.MILLISECONDS);
        return () -> future.cancel(false);
    }
}
