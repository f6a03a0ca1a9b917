/*
 * The platform accessibility node provider of the compose host: node info for a virtual view id
 * comes from AppStateHelper.createAccessibilityNode (null when it builds none).
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

public final class NodeInfoProvider extends AccessibilityNodeProvider {
    public final AppStateHelper helper;

    public NodeInfoProvider(AppStateHelper helper) {
        this.helper = helper;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        AccessibilityNodeHost node = this.helper.createAccessibilityNode(virtualViewId);
        return node != null ? node.info : null;
    }
}
