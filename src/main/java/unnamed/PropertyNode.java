/*
 * Compose's SemanticsModifierNode under the name the owner view's root node gives it:
 * applyProperties is kb2's j0 (applySemantics), writing the node's properties into the receiver.
 */
package unnamed;

public interface PropertyNode extends kb2 {
    void applyProperties(Event2 receiver);

    @Override
    default void j0(Event2 receiver) {
        applyProperties(receiver);
    }
}
