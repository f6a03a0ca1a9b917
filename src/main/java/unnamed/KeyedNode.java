/*
 * The modifier node of a NodeFactoryKey element: it holds the element's key, and a reused node is
 * rebound to the new element's key.
 */
package unnamed;

public final class KeyedNode extends Node2 {
    public NodeKey key;

    public KeyedNode(NodeKey key) {
        this.key = key;
    }
}
