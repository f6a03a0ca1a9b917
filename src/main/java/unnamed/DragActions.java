/*
 * Static accessors that return the platform's drag-start, drag-drop and drag-cancel accessibility
 * actions, so callers can reach these constants through one class.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public abstract class DragActions {

    public static AccessibilityNodeInfo.AccessibilityAction getDragStartAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getDragDropAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getDragCancelAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL;
    }
}
