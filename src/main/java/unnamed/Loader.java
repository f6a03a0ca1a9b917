/*
 * Something loaded by a suspend function (its frame is SuspendingContinuation): load(argument,
 * continuation) returns the loaded value, or COROUTINE_SUSPENDED.
 */
package unnamed;

public interface Loader {
    Object load(Object argument, Continuation continuation);
}
