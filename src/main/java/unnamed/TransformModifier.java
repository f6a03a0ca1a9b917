/*
 * The element ForgeSupport.withCallback appends: a TransformNode over callback (called with the
 * layout coordinates after each placement). Equal for the same callback instance.
 */
package unnamed;

public final class TransformModifier extends NodeElement4 {
    public final Transform callback;

    public TransformModifier(Transform callback) {
        this.callback = callback;
    }

    @Override
    public Node2 create() {
        TransformNode node = new TransformNode();
        node.transform = this.callback;
        return node;
    }

    @Override
    public void update(Node2 node) {
        ((TransformNode) node).transform = this.callback;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TransformModifier && ((TransformModifier) other).callback == this.callback;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this.callback);
    }
}
