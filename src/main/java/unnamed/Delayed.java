/*
 * A dispatcher that can wait (kotlinx.coroutines' Delay): scheduleResumeAfterDelay resumes the
 * continuation with Unit after timeMillis (unless it is cancelled first, which drops the timer);
 * invokeOnTimeout runs block after timeMillis unless the returned handle is disposed first.
 */
package unnamed;

public interface Delayed {
    void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation continuation);

    DisposableHandle invokeOnTimeout(long timeMillis, TimeoutBlock block, CoroutineContext context);

    /** scheduleResumeAfterDelay under the shorter name the Kotlin helpers use. */
    default void scheduleResume(long timeMillis, CancellableContinuation continuation) {
        scheduleResumeAfterDelay(timeMillis, continuation);
    }
}
