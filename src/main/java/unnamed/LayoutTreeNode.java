/*
 * The layout node as the focus and z-order comparators (SortOrder) see it: its parent, its
 * placement order among its siblings and its z index. LayoutNode is the one implementation (k51,
 * the letter name, extends this).
 */
package unnamed;

public abstract class LayoutTreeNode {
    /** Z index of the node among its siblings; F2's pipeline draws in placement order, so 0. */
    public int zIndex;

    public abstract LayoutTreeNode parent();

    /** Placement order among siblings (Compose's placeOrder). */
    public abstract int orderIndex();
}
