/*
 * The future handed out for a completer (SettableFuture): delegates to future, and keeps the
 * completer only weakly, so a completer dropped without completing is noticed (its finalize fails
 * the future). Cancelling tells the completer's fallback.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A Future whose state, results, listeners and text all come from future, which is built around
 * this object; cancel also passes to future, and only when that call reports success does it clear
 * the completer's tag and completer fields and complete the completer's fallback with null.
 */
public class CompleterBackedFuture implements Future {
    public final WeakReference completerRef;
    public final CompleterFuture future;

    public CompleterBackedFuture(SettableFuture completer) {
        this.completerRef = new WeakReference(completer);
        this.future = new CompleterFuture(this);
    }

    public void addListener(Runnable listener, Executor executor) {
        this.future.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Read before cancelling so the completer stays strongly held through the cleanup; null
        // once the completer has been collected.
        SettableFuture completer = (SettableFuture) this.completerRef.get();
        boolean cancelled = this.future.cancel(mayInterruptIfRunning);
        // A cancel that loses (the future already done) returns false and leaves the completer
        // untouched.
        if (cancelled && completer != null) {
            completer.tag = null;
            completer.completer = null;
            FallbackFuture fallback = completer.fallback;
            if (fallback != null) {
                // Completing with null is how the fallback learns of the cancellation.
                fallback.complete(null);
            }
        }
        return cancelled;
    }

    @Override
    public boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public boolean isDone() {
        return this.future.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return this.future.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.future.get(timeout, unit);
    }

    @Override
    public String toString() {
        return this.future.toString();
    }
}
