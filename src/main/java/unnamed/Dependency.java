/*
 * A part of the event transport that its factories inject (the event store, the synchronization
 * guard, the client health metrics store).
 */
package unnamed;

public interface Dependency {
}
