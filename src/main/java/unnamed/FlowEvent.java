/*
 * An event a SuspendBlock hands to a value sink (ContinuationTask kind 5).
 */
package unnamed;

public interface FlowEvent {
}
