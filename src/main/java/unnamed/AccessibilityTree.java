/*
 * The owner view's accessibility delegate as the scroll observer uses it: the view, the semantics
 * nodes by virtual id, the selection handles' keys and node infos, the scroll values last sent per
 * node, and the hooks to map ids, compute screen bounds and report a changed node. The delegate
 * that serves an AccessibilityNodeProvider implements the hooks.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public abstract class AccessibilityTree {
    public final View view;
    public int startKey = -1;
    public int endKey = -1;
    public AccessibilityNodeHost startHost;
    public AccessibilityNodeHost endHost;
    public final HashMap startValues = new HashMap();
    public final HashMap endValues = new HashMap();

    protected AccessibilityTree(View view) {
        this.view = view;
    }

    /** The current semantics nodes (NodeEntry) by virtual id. */
    public abstract Map nodes();

    /** The virtual id accessibility knows the semantics node by. */
    public abstract int toVirtualId(int nodeId);

    /** The entry's bounds on screen. */
    public abstract Rect boundsOf(NodeEntry entry);

    /** Sends the change events of node's semantics. */
    public abstract void refresh(LayoutNode node);
}
