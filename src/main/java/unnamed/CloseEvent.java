/*
 * The event telling a session it was closed (ContinuationTask kind 4).
 */
package unnamed;

public interface CloseEvent {
}
