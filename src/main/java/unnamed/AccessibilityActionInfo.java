/*
 * An accessibility action a node offers (androidx AccessibilityActionCompat): the platform
 * AccessibilityAction with its id and label. The constants are the standard platform actions.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityActionInfo {
    public static final AccessibilityActionInfo ACCESSIBILITY_FOCUS = new AccessibilityActionInfo(AccessibilityNodeInfo.AccessibilityAction.ACTION_ACCESSIBILITY_FOCUS, 64, null, null);
    public static final AccessibilityActionInfo CLEAR_ACCESSIBILITY_FOCUS = new AccessibilityActionInfo(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLEAR_ACCESSIBILITY_FOCUS, 128, null, null);
    public static final AccessibilityActionInfo SCROLL_FORWARD = new AccessibilityActionInfo(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD, 4096, null, null);
    public static final AccessibilityActionInfo SCROLL_BACKWARD = new AccessibilityActionInfo(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD, 8192, null, null);
    public static final AccessibilityActionInfo SCROLL_UP = new AccessibilityActionInfo(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, null, null);
    public static final AccessibilityActionInfo SCROLL_DOWN = new AccessibilityActionInfo(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, null, null);
    public static final AccessibilityActionInfo SCROLL_LEFT = new AccessibilityActionInfo(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, null, null);
    public static final AccessibilityActionInfo SCROLL_RIGHT = new AccessibilityActionInfo(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, null, null);

    public final AccessibilityNodeInfo.AccessibilityAction action;
    public final int id;
    public final CharSequence label;
    /** The handler run when the action is performed; null for actions the host handles itself. */
    public final Object command;

    /** A labelled action with the given id. */
    public AccessibilityActionInfo(CharSequence label, int id) {
        this(null, id, label, null);
    }

    /** action may be null: the platform action is then built from id and label. */
    public AccessibilityActionInfo(Object action, int id, CharSequence label, Object command) {
        this.action = action != null ? (AccessibilityNodeInfo.AccessibilityAction) action : new AccessibilityNodeInfo.AccessibilityAction(id, label);
        this.id = id;
        this.label = label;
        this.command = command;
    }
}
