/*
 * The object a NodeElement is bound to and compared by (by identity): whoever owns the
 * interactions its PressedVisualNode reports. No member of it is called in the tree.
 */
package unnamed;

public interface InteractionOwner {
}
