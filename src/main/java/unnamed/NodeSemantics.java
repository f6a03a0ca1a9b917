/*
 * What the accessibility node builder asks of a semantics node (the private helpers of Compose's
 * accessibility delegate): enabled, hidden, checkable, leaf and focus rules over the node's own
 * configuration, its text, and the page and progress actions it offers. SizeModifiers,
 * BlendModeNames, FormatHelper and Equality expose these under the names the builder calls.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.List;

public final class NodeSemantics {
    /** SemanticsProperties.Disabled: set by a disabled control. */
    public static final SemanticsKey DISABLED = new SemanticsKey("Disabled");
    /** SemanticsProperties.HideFromAccessibility. */
    public static final SemanticsKey HIDE_FROM_ACCESSIBILITY = SemanticsProperties.passThroughAltKey;
    /** SemanticsActions.PageUp/PageDown/PageLeft/PageRight. */
    public static final SemanticsKey PAGE_UP = new SemanticsKey("PageUp");
    public static final SemanticsKey PAGE_DOWN = new SemanticsKey("PageDown");
    public static final SemanticsKey PAGE_LEFT = new SemanticsKey("PageLeft");
    public static final SemanticsKey PAGE_RIGHT = new SemanticsKey("PageRight");

    /** Role values (Compose's Role): 4 = Tab, 5 = Image. */
    private static final int ROLE_TAB = 4;
    private static final int ROLE_IMAGE = 5;

    private NodeSemantics() {
    }

    public static boolean isEnabled(HitTestResult node) {
        return !node.config.contains(DISABLED);
    }

    /** Hidden from services: invisible to the user or hidden from accessibility. */
    public static boolean isHidden(HitTestResult node) {
        return node.config.contains(SemanticsKeys.INVISIBLE_TO_USER) || node.config.contains(HIDE_FROM_ACCESSIBILITY);
    }

    /** The node's text for its info: the editable text, else the first text entry. */
    public static AnnotatedText infoText(HitTestResult node) {
        Object editable = node.config.getOrNull(SemanticsKeys.EDITABLE_TEXT);
        if (editable instanceof AnnotatedText) {
            return (AnnotatedText) editable;
        }
        Object texts = node.config.getOrNull(SemanticsKeys.TEXT);
        if (texts instanceof List && !((List) texts).isEmpty() && ((List) texts).get(0) instanceof AnnotatedText) {
            return (AnnotatedText) ((List) texts).get(0);
        }
        return null;
    }

    /**
     * The explicit state description. The derived ones (on/off, selected, progress percent) need
     * string resources this app does not carry, so they are not made up here.
     */
    public static String stateDescription(HitTestResult node, Resources resources) {
        Object value = node.config.getOrNull(SemanticsKeys.STATE_DESCRIPTION);
        return value != null ? value.toString() : null;
    }

    public static boolean isCheckable(HitTestResult node) {
        NodeRole role = (NodeRole) node.config.getOrNull(SemanticsKeys.ROLE);
        return node.config.contains(SemanticsKeys.TOGGLEABLE_STATE)
                || (node.config.contains(SemanticsKeys.SELECTED) && (role == null || role.value != ROLE_TAB));
    }

    /** A leaf that no ancestor merges: it stands for itself in the tree. */
    public static boolean isUnmergedLeaf(HitTestResult node) {
        if (!node.getChildren().isEmpty()) {
            return false;
        }
        for (HitTestResult parent = node.parent(); parent != null; parent = parent.parent()) {
            if (parent.config.hasDefaultFlag) {
                return false;
            }
        }
        return true;
    }

    public static boolean isScreenReaderFocusable(HitTestResult node, Resources resources) {
        if (isHidden(node)) {
            return false;
        }
        if (node.config.hasDefaultFlag) {
            return true;
        }
        if (!isUnmergedLeaf(node)) {
            return false;
        }
        Object descriptions = node.config.getOrNull(SemanticsKeys.CONTENT_DESCRIPTION);
        boolean hasDescription = descriptions instanceof List ? !((List) descriptions).isEmpty() : descriptions != null;
        return hasDescription || infoText(node) != null || stateDescription(node, resources) != null || isCheckable(node);
    }

    /** Whether services should see the node: not hidden and merging or carrying a property they read. */
    public static boolean isImportantForAccessibility(HitTestResult node) {
        if (isHidden(node)) {
            return false;
        }
        if (node.config.hasDefaultFlag) {
            return true;
        }
        for (Object key : node.config.values.keySet()) {
            if (key instanceof SemanticsKey && ((SemanticsKey) key).hasDefaultFlag) {
                return true;
            }
        }
        return false;
    }

    /** Whether the node's layout is invisible (not placed in the layout pass). */
    public static boolean isTransparent(HitTestResult node) {
        return node.layoutNode != null && !node.layoutNode.isPlaced();
    }

    /** API 24: the set-progress action when the node offers one and is enabled. */
    public static void addSetProgressAction(AccessibilityNodeHost host, HitTestResult node) {
        if (!isEnabled(node)) {
            return;
        }
        AccessibilityAction action = (AccessibilityAction) node.config.getOrNull(NodeActions.SET_PROGRESS);
        if (action != null) {
            host.addAction(new AccessibilityActionInfo(action.label, android.R.id.accessibilityActionSetProgress));
        }
    }

    /** API 29: the page actions the node offers, when enabled. */
    public static void addPageActions(AccessibilityNodeHost host, HitTestResult node) {
        if (Build.VERSION.SDK_INT < 29 || !isEnabled(node)) {
            return;
        }
        addPage(host, node, PAGE_UP, AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP);
        addPage(host, node, PAGE_DOWN, AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN);
        addPage(host, node, PAGE_LEFT, AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT);
        addPage(host, node, PAGE_RIGHT, AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT);
    }

    private static void addPage(AccessibilityNodeHost host, HitTestResult node, SemanticsKey key, AccessibilityNodeInfo.AccessibilityAction platform) {
        AccessibilityAction action = (AccessibilityAction) node.config.getOrNull(key);
        if (action != null) {
            host.addAction(new AccessibilityActionInfo(action.label != null ? new AccessibilityNodeInfo.AccessibilityAction(platform.getId(), action.label) : platform, platform.getId(), action.label, null));
        }
    }
}
