/*
 * ensureActive for a Kotlin coroutine context (what UiUtils.kt's suspend functions read as
 * coroutineContext): throws the job's cancellation when the app context it carries has a job that
 * is no longer active.
 */
package unnamed;

public final class JobChecks {
    private JobChecks() {
    }

    public static void ensureActive(kotlin.coroutines.CoroutineContext context) {
        Coroutines.checkActive(ContinuationBridge.appContext(context));
    }
}
