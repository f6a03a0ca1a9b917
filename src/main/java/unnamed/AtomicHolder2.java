/*
 * A future completed from outside (androidx.concurrent's AbstractResolvableFuture): value is null
 * while pending, then the result (NULL_SENTINEL for a null result), a FailureHolder or a
 * CancellationFailure, set once through UPDATER. releaseWaiters wakes the threads blocked in get
 * and runs the listeners. enabled: cancellations record a CancellationException with a trace.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Holds a future's single outcome in one volatile field that moves from null to its final value
 * once, by compare-and-set through UPDATER, so whichever of set, setException or cancel wins
 * decides the result and the other calls return false. The winner calls releaseWaiters, which
 * under the object's monitor wakes the threads blocked in get and takes the queued listeners. get
 * then turns the stored value back into a result or the matching exception through resolve.
 * Listeners added after completion run at once on their executor.
 */
public abstract class AtomicHolder2 implements Future {
    /**
     * Read once at class load; when false, cancel stores a CancellationFailure with a null cause,
     * so the CancellationException from get carries no cause.
     */
    public static final boolean enabled = Boolean.parseBoolean(System.getProperty("guava.concurrent.generate_cancellation_cause", "false"));
    /**
     * Stands in for a null result so that value stays non-null once done; isDone and the waits
     * treat null as pending, and resolve and toString map this back to null.
     */
    public static final Object NULL_SENTINEL = new Object();
    public static final AtomicReferenceFieldUpdater<AtomicHolder2, Object> UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(AtomicHolder2.class, Object.class, "value");

    public volatile Object value;
    /**
     * Pairs of {Runnable, Executor}, guarded by this object's monitor; only filled while value is
     * null, and emptied by releaseWaiters.
     */
    private final ArrayList<Object[]> listeners = new ArrayList<>();

    /** Wakes the waiting threads of future and runs its listeners, once it has its value. */
    public static void releaseWaiters(AtomicHolder2 future) {
        ArrayList<Object[]> toRun;
        // The lock is taken after the winning compare-and-set, so a get that saw null under the
        // lock is already waiting and gets this notifyAll, and an addListener that saw null has
        // already queued its pair.
        synchronized (future) {
            future.notifyAll();
            // Copied and cleared under the lock, then run outside it, so listener code never runs
            // while holding the monitor and each queued pair runs once.
            toRun = new ArrayList<>(future.listeners);
            future.listeners.clear();
        }
        future.afterDone();
        for (Object[] listener : toRun) {
            execute((Runnable) listener[0], (Executor) listener[1]);
        }
    }

    private static void execute(Runnable listener, Executor executor) {
        // A failing executor is logged and skipped so that the remaining listeners still run.
        try {
            executor.execute(listener);
        } catch (RuntimeException e) {
            java.util.logging.Logger.getLogger(AtomicHolder2.class.getName()).log(java.util.logging.Level.SEVERE,
                    "RuntimeException while executing runnable " + listener + " with executor " + executor, e);
        }
    }

    /** Runs after completion, before the listeners. */
    protected void afterDone() {
    }

    /** Runs listener on executor once the future is done (at once when it already is). */
    public final void addListener(Runnable listener, Executor executor) {
        // Checking value and queuing under the same lock that releaseWaiters takes means a
        // listener is either copied out by releaseWaiters or sees the value set and runs directly
        // below.
        synchronized (this) {
            if (this.value == null) {
                this.listeners.add(new Object[]{listener, executor});
                return;
            }
        }
        execute(listener, executor);
    }

    protected boolean set(Object result) {
        // A null result is stored as NULL_SENTINEL since null means pending; e.g. set(null) makes
        // get() return null, and a later set(x) finds a non-null value and returns false.
        if (UPDATER.compareAndSet(this, null, result == null ? NULL_SENTINEL : result)) {
            releaseWaiters(this);
            return true;
        }
        return false;
    }

    protected boolean setException(Throwable error) {
        if (UPDATER.compareAndSet(this, null, new FailureHolder(error))) {
            releaseWaiters(this);
            return true;
        }
        return false;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Fast path for a future that is already done; the compare-and-set below still decides
        // when cancel races another completion.
        if (this.value != null) {
            return false;
        }
        CancellationFailure cancelled = new CancellationFailure(enabled ? new CancellationException("Future.cancel() was called.") : null);
        if (UPDATER.compareAndSet(this, null, cancelled)) {
            releaseWaiters(this);
            return true;
        }
        return false;
    }

    @Override
    public boolean isCancelled() {
        return this.value instanceof CancellationFailure;
    }

    @Override
    public boolean isDone() {
        return this.value != null;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (this.value == null) {
                wait();
            }
        }
        return resolve(this.value);
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The deadline is fixed before waiting, so an early or spurious wakeup only shortens the
        // remaining wait; e.g. with a 5-second timeout, a wakeup after 2 seconds with value still
        // null waits about 3 more.
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (this.value == null) {
                long left = deadline - System.nanoTime();
                if (left <= 0L) {
                    // e.g. get(5, SECONDS) fails with "Waited 5 seconds for " followed by this
                    // future's toString.
                    throw new TimeoutException("Waited " + timeout + " " + unit.toString().toLowerCase() + " for " + this);
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return resolve(this.value);
    }

    private static Object resolve(Object value) throws ExecutionException {
        if (value instanceof CancellationFailure) {
            CancellationException error = new CancellationException("Task was cancelled.");
            // The cause is the recorded CancellationException when enabled was true at cancel
            // time, else null.
            error.initCause(((CancellationFailure) value).cause);
            throw error;
        }
        if (value instanceof FailureHolder) {
            throw new ExecutionException(((FailureHolder) value).exception);
        }
        return value == NULL_SENTINEL ? null : value;
    }

    /** Extra text toString shows while pending; null for none. */
    public String pendingToString() {
        return null;
    }

    @Override
    public String toString() {
        // e.g. "...[status=SUCCESS, result=[42]]", or "...[status=PENDING, info=[...]]" when
        // pendingToString gives non-empty text.
        StringBuilder text = new StringBuilder(super.toString()).append("[status=");
        Object current = this.value;
        if (current instanceof CancellationFailure) {
            text.append("CANCELLED");
        } else if (current instanceof FailureHolder) {
            text.append("FAILURE, cause=[").append(((FailureHolder) current).exception).append(']');
        } else if (current != null) {
            text.append("SUCCESS, result=[").append(current == NULL_SENTINEL ? null : current).append(']');
        } else {
            text.append("PENDING");
            String pending = pendingToString();
            if (pending != null && !pending.isEmpty()) {
                text.append(", info=[").append(pending).append(']');
            }
        }
        return text.append(']').toString();
    }
}
