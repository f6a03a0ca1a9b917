/*
 * Modifier element that carries a BiasAlignment and a clip flag into a ContentState node. create
 * builds a fresh node from them, update rewrites an existing one, and equals and hashCode over the
 * same two fields let the framework tell when an update is needed.
 */
package unnamed;

final class NodeElement2 extends ModifierNodeElement {
    public final BiasAlignment shape;

    public final boolean clip;

    public NodeElement2(BiasAlignment biasAlignment, boolean zClip) {
        this.shape = biasAlignment;
        this.clip = zClip;
    }

    @Override
    public final BinarySearchTree create() {
        ContentState contentState = new ContentState();
        contentState.content = shape;
        contentState.ready = clip;
        return contentState;
    }

    @Override
    public final boolean equals(Object obj) {
        NodeElement2 nodeElement2;
        if (this == obj) {
            return true;
        }
        if (obj instanceof NodeElement2) {
            nodeElement2 = (NodeElement2) obj;
        } else {
            nodeElement2 = null;
        }
        if (nodeElement2 == null || !this.shape.equals(nodeElement2.shape)) {
            return false;
        }
        return this.clip == nodeElement2.clip;
    }

    @Override
    public final void update(BinarySearchTree node) {
        // The cast assumes the node was produced by create.
        ContentState contentState = (ContentState) node;
        contentState.content = this.shape;
        contentState.ready = this.clip;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns its int unchanged, so the result is shape.hashCode() times 31
        // plus the hash of clip.
        int result = Integer.hashCode(this.shape.hashCode()) * 31;
        return Boolean.hashCode(this.clip) + result;
    }
}
