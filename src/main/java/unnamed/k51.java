/*
 * LayoutNode under its letter name: LayoutNode extends it. U is the node factory the compiled
 * Layout calls hand to the composer (each call makes a new LayoutNode).
 */
package unnamed;

public abstract class k51 extends LayoutTreeNode {
    public static final SupplierLambda U = new SupplierLambda(0);
}
