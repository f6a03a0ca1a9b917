/*
 * A flow collected from a position by a suspend function (its frame is CollectContinuation):
 * collectFrom(start, continuation) returns when collection ends, or COROUTINE_SUSPENDED.
 */
package unnamed;

public interface FlowOwner {
    Object collectFrom(long start, Continuation continuation);
}
