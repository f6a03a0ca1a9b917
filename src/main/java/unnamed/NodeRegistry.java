/*
 * A registry that nodes are taken off when the work they wait for ends (ContinuationTask kinds 0
 * and 16 remove a completion or disposal node when they are called with the cause).
 */
package unnamed;

public interface NodeRegistry {
    void remove(Object node);

    /** Adds a node to the registry. */
    void register(Node2 node);
}
