/*
 * The coroutine of withTimeout/withTimeoutOrNull (kotlinx TimeoutCoroutine): a scope coroutine over
 * the caller's continuation k (a Kotlin one, taken through ContinuationBridge) with the limit l in
 * ms. Its run is the timer's action: it cancels the coroutine with a TimeoutCancellationException, which its caller
 * (StorageUtilsKt.delayCoroutine) turns into null. j is its context, in which the timer is set.
 */
package unnamed;

public final class TimeoutCoroutine extends ContinuationImpl2 implements TimeoutBlock {
    public final ay k;
    public final long l;
    public final xz j;

    public TimeoutCoroutine(long timeMillis, kotlin.coroutines.Continuation<?> continuation) {
        this(timeMillis, ContinuationBridge.toApp(continuation));
    }

    private TimeoutCoroutine(long timeMillis, ay continuation) {
        super(continuation, continuation.e());
        this.k = continuation;
        this.l = timeMillis;
        this.j = (xz) getContext();
    }

    @Override
    public void afterCompletion(Object state) {
        ContinuationBridge.interceptedApp(k).resumeWith(state);
    }

    @Override
    public void run() {
        cancel(new TimeoutCancellationException("Timed out waiting for " + l + " ms", this));
    }
}
