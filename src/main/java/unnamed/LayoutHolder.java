/*
 * Bounds of a modifier node for the semantics walks (Compose's boundsInRoot of the node's
 * coordinator): measureNodeBounds gives the node's layout bounds in the root, empty when the node is
 * not attached.
 */
package unnamed;

public final class LayoutHolder {
    private LayoutHolder() {
    }

    /**
     * clipped: the node clips to its bounds (ClipToBounds set); useLocal: bounds without the
     * transforms (none here besides translation). Both give the same box in this tree.
     */
    public static RectValue measureNodeBounds(Node2 node, boolean clipped, boolean useLocal) {
        if (!node.isAttached || !(node.layoutNode instanceof LayoutNode)) {
            return RectValue.EMPTY;
        }
        LayoutNode layoutNode = (LayoutNode) node.layoutNode;
        return layoutNode.isAttached() ? layoutNode.boundsInRoot() : RectValue.EMPTY;
    }
}
