/*
 * The Android view that hosts a layout node (Compose's LayoutNode.requireOwner() as a View): the
 * owner of the node's tree, a LayoutNode.Host; null while the node is detached.
 */
package unnamed;

import android.view.View;

public final class ViewLookup {
    private ViewLookup() {
    }

    public static View viewOf(LayoutNode node) {
        Object owner = node != null ? node.owner : null;
        return owner instanceof View ? (View) owner : null;
    }
}
