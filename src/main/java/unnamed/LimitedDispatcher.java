/*
 * Caps how many tasks submitted here run at once on an underlying dispatcher. Every task is
 * queued, and at most parallelism workers are handed to the underlying dispatcher, counted
 * atomically in runningWorkers. dispatch and dispatchYield enqueue a task, claim a worker slot
 * under lock, poll a task and submit it wrapped in a TimeoutAction. pollTask gives the slot back
 * once the queue is empty. Delay calls go to the underlying dispatcher when it implements Delayed,
 * otherwise to DelayDefaults.NONE.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class LimitedDispatcher extends k20 implements Delayed {

    /**
     * Atomic operations on the volatile int below, found by its exact field name, so renaming the
     * field breaks this lookup.
     */
    public static final AtomicIntegerFieldUpdater runningWorkersUpdater = AtomicIntegerFieldUpdater.newUpdater(
            LimitedDispatcher.class,
            "runningWorkers$volatile"
    );

    // Looked up by name through runningWorkersUpdater
    private volatile int runningWorkers$volatile;

    public final Delayed $$delegate_0;

    public final k20 dispatcher;

    public final int parallelism;

    public final TaskQueue queue;

    public final Object lock;

    public LimitedDispatcher(k20 dispatcher, int parallelism) {
        super();
        Delayed delayed;
        if (dispatcher instanceof Delayed) {
            delayed = (Delayed) dispatcher;
        } else {
            delayed = null;
        }
        // Delay and timeout requests need a Delayed; a plain dispatcher falls back to the shared
        // default.
        this.$$delegate_0 = delayed == null ? DelayDefaults.NONE : delayed;
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
        this.queue = new TaskQueue();
        this.lock = new Object();
    }

    @Override
    public final DisposableHandle invokeOnTimeout(long timeoutMillis, TimeoutBlock block, CoroutineContext context) {
        return this.$$delegate_0.invokeOnTimeout(timeoutMillis, block, context);
    }

    @Override
    public final void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation continuation) {
        this.$$delegate_0.scheduleResumeAfterDelay(timeMillis, continuation);
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        // The task is queued before any check, so a worker that is already running can pick it up
        // even when no new worker is started.
        this.queue.add(block);
        // An unlocked fast check; tryAcquireWorker repeats it under the lock before claiming a
        // slot.
        if (LimitedDispatcher.runningWorkersUpdater.get(this) >= this.parallelism) {
            return;
        }
        if (!tryAcquireWorker()) {
            return;
        }
        // The polled task may be an earlier queued one rather than block; a null result means
        // pollTask has already released the slot.
        Runnable task = pollTask();
        if (task == null) {
            return;
        }
        try {
            TimeoutAction timeoutAction = new TimeoutAction(
                    2,
                    this,
                    task,
                    false
            );
            ByteWriter.execute(this.dispatcher, this, timeoutAction);
        } catch (Throwable th) {
            // If submission throws, the slot claimed by tryAcquireWorker is returned so the count
            // does not stay too high and block later dispatches.
            LimitedDispatcher.runningWorkersUpdater.decrementAndGet(this);
            throw th;
        }
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable block) {
        this.queue.add(block);
        if (LimitedDispatcher.runningWorkersUpdater.get(this) >= this.parallelism) {
            return;
        }
        if (!tryAcquireWorker()) {
            return;
        }
        Runnable task = pollTask();
        if (task == null) {
            return;
        }
        try {
            TimeoutAction timeoutAction = new TimeoutAction(
                    2,
                    this,
                    task,
                    false
            );
            this.dispatcher.dispatchYield(this, timeoutAction);
        } catch (Throwable th) {
            LimitedDispatcher.runningWorkersUpdater.decrementAndGet(this);
            throw th;
        }
    }

    /**
     * When the queue looks empty, the slot is released under the lock and the size is checked
     * again. A task added between the poll and the lock, whose dispatch saw the count full, is
     * then picked up by taking the slot back and looping. Without this it would be stranded.
     */
    public final Runnable pollTask() {
        while (true) {
            Runnable r = (Runnable) this.queue.poll();
            if (r != null) {
                return r;
            }
            synchronized (this.lock) {
                LimitedDispatcher.runningWorkersUpdater.decrementAndGet(this);
                if (this.queue.getSize() == 0) {
                    // Finish processing, no work remaining
                    return null;
                }
                LimitedDispatcher.runningWorkersUpdater.incrementAndGet(this);
            }
        }
    }

    /**
     * Check and increment happen under one lock, so two callers cannot both take the last slot;
     * with parallelism 2 and 2 running, this returns false.
     */
    public final boolean tryAcquireWorker() {
        synchronized (this.lock) {
            if (LimitedDispatcher.runningWorkersUpdater.get(this) >= this.parallelism) {
                return false;
            }
            LimitedDispatcher.runningWorkersUpdater.incrementAndGet(this);
            return true;
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.dispatcher);
        sb.append(".limitedParallelism(");
        sb.append(this.parallelism);
        sb.append(')');
        // For example, the underlying dispatcher followed by ".limitedParallelism(4)".
        return sb.toString();
    }
}
