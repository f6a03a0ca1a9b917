/*
 * The applier a hosted composition edits its root node through: LayoutNodeApplier over the owner
 * view's root.
 */
package unnamed;

public class RootNodeApplier extends LayoutNodeApplier {
    public RootNodeApplier(RootNode root) {
        super((LayoutNode) root);
    }
}
