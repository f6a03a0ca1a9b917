/*
 * The compose host's accessibility delegate (Compose's AndroidComposeViewAccessibilityDelegateCompat)
 * as AppStateHelper's node-info builder uses it: the host view and accessibility manager, the
 * current semantics nodes by virtual id, screen bounds, drawing order, custom actions, the span
 * cache, accessibility/input focus tracking, traversal order maps, and the change events it sends.
 */
package unnamed;

import android.graphics.Rect;
import android.text.Spannable;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccessibilityDelegate extends AccessibilityTree {
    /** The longest text handed to services (Compose's ParcelSafeTextLength). */
    public static final int PARCEL_SAFE_TEXT_LENGTH = 100000;
    /** The ids custom actions are offered under (32, as Compose's resource ids). */
    public static final IntSequence customActionIds = new IntSequence(32);

    static {
        for (int i = 0; i < 32; i++) {
            customActionIds.add(View.generateViewId());
        }
    }

    /** The host under its compose type (the same object as AccessibilityTree.view). */
    public final AndroidViewHost view;
    public final AccessibilityManager accessibilityManager;
    public final HashMap<Integer, NodeEntry> currentNodes = new HashMap<>();
    private final NodeStore store = new NodeStore() {
        @Override
        public boolean contains(int id) {
            return currentNodes.containsKey(id);
        }

        @Override
        public Object nodeFor(int id) {
            return currentNodes.get(id);
        }
    };
    public final DrawingOrderTracker drawingOrder = new DrawingOrderTracker();
    /** Per node: custom action id -> label. */
    public final ActionRegistry actionRegistry = new ActionRegistry();
    /** Per node: label -> custom action id. */
    public final ActionRegistry customActionsByNode = new ActionRegistry();
    public final SpanCache spanCaches = new SpanCache();
    public final IdMap traversalBefore = new IdMap();
    public final IdMap traversalAfter = new IdMap();
    /** Changes sent since the last content-change pass (virtual ids). */
    public final List pendingEvents = new ArrayList();
    public int accessibilityFocusId = Integer.MIN_VALUE;
    public int lastFocusedId = Integer.MIN_VALUE;
    public boolean trackFocus;
    public AccessibilityNodeHost focusedNode;
    public AccessibilityNodeHost lastFocusedNode;
    /** The text cursor a service moved in the node accessibilityCursorNodeId, or -1. */
    public int accessibilityCursorPosition = -1;
    public int accessibilityCursorNodeId = Integer.MIN_VALUE;

    public AccessibilityDelegate(AndroidViewHost view, AccessibilityManager accessibilityManager) {
        super(view);
        this.view = view;
        this.accessibilityManager = accessibilityManager;
    }

    /** Virtual ids to view indices (traversal before/after); findIndex is -1 for an absent id. */
    public static final class IdMap {
        private final HashMap<Integer, Integer> map = new HashMap<>();

        public void put(int id, int index) {
            this.map.put(id, index);
        }

        public int findIndex(int id) {
            Integer index = this.map.get(id);
            return index != null ? index : -1;
        }
    }

    public NodeStore nodeStore() {
        return this.store;
    }

    @Override
    public Map nodes() {
        return this.currentNodes;
    }

    @Override
    public int toVirtualId(int nodeId) {
        return nodeId == this.view.getSemanticsOwner().rootNode().id ? -1 : nodeId;
    }

    /** The entry's bounds in the root, moved by where the host sits on screen. */
    @Override
    public Rect boundsOf(NodeEntry entry) {
        RectValue bounds = entry.adjustedBounds instanceof RectValue ? (RectValue) entry.adjustedBounds : entry.node.boundsInRoot();
        int[] location = new int[2];
        this.view.getLocationOnScreen(location);
        return new Rect(Math.round(bounds.left) + location[0], Math.round(bounds.top) + location[1],
                Math.round(bounds.right) + location[0], Math.round(bounds.bottom) + location[1]);
    }

    @Override
    public void refresh(LayoutNode node) {
        sendContentChanged(toVirtualId(node.id));
    }

    public int selectionStartOf(HitTestResult node) {
        return node.id == this.accessibilityCursorNodeId ? this.accessibilityCursorPosition : -1;
    }

    public int selectionEndOf(HitTestResult node) {
        return selectionStartOf(node);
    }

    /** Records the change of a node and tells services its content changed. */
    public void notifyNodeChange(int virtualViewId, AccessibilityNodeHost node, List pending, Object extra) {
        pending.add(virtualViewId);
        sendContentChanged(virtualViewId);
    }

    private void sendContentChanged(int virtualViewId) {
        if (!this.accessibilityManager.isEnabled()) {
            return;
        }
        ViewParent parent = this.view.getParent();
        if (parent == null) {
            return;
        }
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        event.setPackageName(this.view.getContext().getPackageName());
        event.setSource(this.view, virtualViewId);
        parent.requestSendAccessibilityEvent(this.view, event);
    }

    /** Text no longer than services accept. */
    public static CharSequence trimText(Spannable text) {
        if (text == null || text.length() <= PARCEL_SAFE_TEXT_LENGTH) {
            return text;
        }
        int end = PARCEL_SAFE_TEXT_LENGTH;
        if (Character.isHighSurrogate(text.charAt(end - 1)) && Character.isLowSurrogate(text.charAt(end))) {
            end--;
        }
        return text.subSequence(0, end);
    }

    /** The text services move through: descriptions, the editable text or the text. */
    public static String textOf(HitTestResult node) {
        ConfigHolder config = node.config;
        if (config.contains(SemanticsKeys.CONTENT_DESCRIPTION) && !config.contains(SemanticsKeys.EDITABLE_TEXT)) {
            Object descriptions = config.getOrNull(SemanticsKeys.CONTENT_DESCRIPTION);
            if (descriptions instanceof List) {
                StringBuilder joined = new StringBuilder();
                for (Object description : (List) descriptions) {
                    if (joined.length() > 0) {
                        joined.append(',');
                    }
                    joined.append(description);
                }
                return joined.toString();
            }
            return descriptions != null ? descriptions.toString() : null;
        }
        AnnotatedText text = NodeSemantics.infoText(node);
        return text != null ? text.text : null;
    }

    public static boolean canScrollForward(ScrollAxisRange range) {
        float value = ((Number) range.value.invoke()).floatValue();
        float max = ((Number) range.maxValue.invoke()).floatValue();
        return (value < max && !range.reverseScrolling) || (value > 0.0f && range.reverseScrolling);
    }

    public static boolean canScrollBackward(ScrollAxisRange range) {
        float value = ((Number) range.value.invoke()).floatValue();
        float max = ((Number) range.maxValue.invoke()).floatValue();
        return (value > 0.0f && !range.reverseScrolling) || (value < max && range.reverseScrolling);
    }
}
