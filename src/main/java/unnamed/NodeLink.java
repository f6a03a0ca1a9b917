/*
 * A link from one modifier node to another it depends on.
 */
package unnamed;

public final class NodeLink {
    private final Node2 node;

    public NodeLink(Node2 node) {
        this.node = node;
    }

    public Node2 getNode() {
        return this.node;
    }
}
