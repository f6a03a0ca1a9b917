/*
 * An event handed to an item container's callback (TaskRunner3 kind 4); it has no members of its own.
 */
package unnamed;

public interface ItemEvent {
}
