/*
 * The layout node factory under the name some screen files use: DEFAULT (handed to createNode) and
 * INSTANCE (only null-checked) are LayoutNode.CONSTRUCTOR.
 */
package unnamed;

public final class NodeFactories {
    public static final NodeFactory DEFAULT = LayoutNode.CONSTRUCTOR;
    public static final NodeFactory INSTANCE = LayoutNode.CONSTRUCTOR;

    private NodeFactories() {
    }

    /** The layout node factory under the name the Pro page uses. */
    public static final NodeFactory LAYOUT_NODE = LayoutNode.CONSTRUCTOR;
}
