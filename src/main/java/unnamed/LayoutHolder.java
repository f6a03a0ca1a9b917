/*
 * A layout measured by its own policy (SwitchTask case 5): the policy and the last measure
 * result; and, as a static helper, the bounds of a modifier node for the semantics walks
 * (measureNodeBounds).
 */
package unnamed;

public final class LayoutHolder {
    public HolderPolicy policy;
    public Object measured;

    public LayoutHolder(HolderPolicy policy) {
        this.policy = policy;
    }

    /**
     * Bounds of a modifier node for ForgeSupport's semantics walks (Compose's boundsInRoot of the
     * node's coordinator): the node's layout bounds in the root, empty when it is not attached.
     * clipped (ClipToBounds set) and useLocal give the same box in this tree (U).
     */
    public static RectValue measureNodeBounds(Node2 node, boolean clipped, boolean useLocal) {
        if (!node.isAttached || !(node.layoutNode instanceof LayoutNode)) {
            return RectValue.EMPTY;
        }
        LayoutNode layoutNode = (LayoutNode) node.layoutNode;
        return layoutNode.isAttached() ? layoutNode.boundsInRoot() : RectValue.EMPTY;
    }
}
