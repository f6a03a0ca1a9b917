/*
 * A modifier node that takes part in a node traversal with events (letter name; ForkingNode is
 * the one implementation): j0 receives an event, n0 says whether the node handles events.
 */
package unnamed;

public interface gq2 {
    void j0(ub2 event);

    boolean n0();
}
