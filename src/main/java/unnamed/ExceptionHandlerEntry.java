/*
 * A process-wide coroutine exception handler (kotlinx.coroutines' platform CoroutineExceptionHandler
 * services, which handleCoroutineException offers every uncaught coroutine failure first).
 */
package unnamed;

public interface ExceptionHandlerEntry {
    void handle(StateChain context, Throwable exception);
}
