/*
 * A modifier node that declares semantics (Compose's SemanticsModifierNode) under its letter name:
 * j0 is applySemantics, writing the node's properties into the receiver; it is the handle of the
 * Dispatchable cycle the semantics walk calls.
 */
package unnamed;

public interface kb2 extends Dispatchable {
    void j0(Event2 receiver);

    @Override
    default void handle(Event2 receiver) {
        j0(receiver);
    }
}
