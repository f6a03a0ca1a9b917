/*
 * LayoutNode under its letter name: LayoutNode extends it. U is the node factory the compiled
 * Layout calls hand to the composer (each call makes a new LayoutNode).
 */
package unnamed;

public abstract class k51 extends LayoutTreeNode {
    public static final SupplierLambda U = new SupplierLambda(0);

    /** Whether the node is in a tree attached to an owner. */
    public abstract boolean isAttached();

    /** The node chain (LayoutNode.nodes), set by LayoutNode (U). */
    public NodeOwner J;

    /** The parent layout node, or null (LayoutNode.parent) (U). */
    public abstract k51 u();
}
