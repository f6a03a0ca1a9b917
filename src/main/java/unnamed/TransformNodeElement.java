/*
 * Element that creates and updates a TransformNode carrying a Transform. create builds a new node
 * holding the key, and update writes the key into an existing node.
 */
package unnamed;

final class TransformNodeElement extends NodeElement4 {
    public final Transform key;

    public TransformNodeElement(Transform transform) {
        this.key = transform;
    }

    @Override
    public final Node2 create() {
        TransformNode node = new TransformNode();
        node.transform = this.key;
        return node;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransformNodeElement)) {
            return false;
        }
        // Keys are compared by identity, while hashCode delegates to the key's own hashCode.
        return this.key == ((TransformNodeElement) obj).key;
    }

    @Override
    public final void update(Node2 node2) {
        ((TransformNode) node2).transform = this.key;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
