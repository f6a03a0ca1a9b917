/*
 * A source whose collect is a suspend function (its frame is CallResumer): collect(collector,
 * continuation) returns when collection ends, or COROUTINE_SUSPENDED.
 */
package unnamed;

public interface SuspendingSource {
    Object collect(Object collector, Continuation continuation);
}
