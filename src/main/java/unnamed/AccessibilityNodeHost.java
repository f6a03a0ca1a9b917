/*
 * The node info built for one virtual view of the compose host (androidx
 * AccessibilityNodeInfoCompat): the platform info plus the virtual id and parent id it was built
 * for.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityNodeHost {
    public final AccessibilityNodeInfo info;
    /** The virtual view id this node describes (-1 = the host view). */
    public int id = -1;
    /** The parent's virtual view id (-1 = the host view). */
    public int parentId = -1;

    public AccessibilityNodeHost(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public void addAction(AccessibilityActionInfo action) {
        this.info.addAction(action.action);
    }

    /** Sets the class name services read; a later, more specific name replaces an earlier one. */
    public void addClassName(CharSequence className) {
        this.info.setClassName(className);
    }

    public CharSequence getText() {
        return this.info.getText();
    }
}
