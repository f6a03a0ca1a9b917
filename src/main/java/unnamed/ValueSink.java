/*
 * Where a SuspendBlock emits an event: a flow collector (emit suspends until taken).
 */
package unnamed;

public interface ValueSink extends FlowCollector {
}
