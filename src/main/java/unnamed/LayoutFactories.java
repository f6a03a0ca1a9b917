/*
 * The layout-node factory the compiled Layout sequence passes to createNode (LayoutNode's
 * constructor reference).
 */
package unnamed;

public final class LayoutFactories {
    public static final NodeFactory layoutNode = LayoutNode.CONSTRUCTOR;

    private LayoutFactories() {
    }
}
