/*
 * Compose's ModifierNodeElement under the name some elements extend: the same as NodeElement4,
 * plus the update form that takes a Node (elements whose nodes are Node subclasses override it).
 */
package unnamed;

public abstract class ModifierNodeElement extends NodeElement4 {
    @Override
    public void update(Node2 node) {
        if (node instanceof Node) {
            update((Node) node);
        } else if (node instanceof BinarySearchTree) {
            update((BinarySearchTree) node);
        } else {
            updateNode(node);
        }
    }

    /** Updates node to this element's values; by default reaches the BinarySearchTree form. */
    public void update(Node node) {
        update((BinarySearchTree) node);
    }

    /** The same under NodeElement2's node type; by default reaches NodeElement4's other names. */
    public void update(BinarySearchTree node) {
        updateNode(node);
    }
}
