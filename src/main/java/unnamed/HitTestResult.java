/*
 * A semantics node: the part of the UI tree a layout node with semantics modifiers stands for in
 * accessibility, autofill and hit-test results. node is the layout node, outerNode its outermost
 * semantics modifier node (or the tree root), config the node's own semantics configuration.
 * Children are the nearest descendant layout nodes that have semantics modifier nodes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class HitTestResult extends SemanticNode {
    public final Object outerNode;
    public final boolean mergingEnabled;
    public final LayoutNode node;
    /** node under the name the accessibility node builder reads. */
    public final LayoutNode layoutNode;
    public final ConfigHolder config;
    public final int id;
    /** Set when the configuration merges its descendants' semantics into this node. */
    public boolean mergeDescendants;

    public HitTestResult(Object outerNode, boolean mergingEnabled, LayoutNode node, ConfigHolder config) {
        this.outerNode = outerNode;
        this.mergingEnabled = mergingEnabled;
        this.node = node;
        this.layoutNode = node;
        this.config = config;
        this.id = node != null ? node.id : 0;
    }

    @Override
    public SemanticConfig getConfig() {
        return this.config;
    }

    @Override
    public RectValue getBounds() {
        return boundsInRoot();
    }

    public LayoutNode getLayoutNode() {
        return this.node;
    }

    /** The modifier node the semantics come from. */
    public Dispatchable delegateNode() {
        return this.outerNode instanceof Dispatchable ? (Dispatchable) this.outerNode : null;
    }

    /** The layout step the semantics node is measured in (the layout node's outer step). */
    public DrawScope layoutBox() {
        return this.node.nodes.outer;
    }

    public boolean isSemanticBoundary() {
        return this.mergingEnabled && this.mergeDescendants;
    }

    public RectValue boundsInRoot() {
        return this.node.isAttached() ? this.node.boundsInRoot() : RectValue.EMPTY;
    }

    /** The node's bounds in the window (the root fills the window), for the semantics sort. */
    public RectValue bounds() {
        return boundsInRoot();
    }

    /** Bounds that receive touches: the layout bounds in the root. */
    public RectValue touchBounds() {
        return boundsInRoot();
    }

    /** The semantics node of the nearest ancestor layout node with semantics, or null. */
    public HitTestResult parent() {
        for (LayoutNode ancestor = this.node.parent; ancestor != null; ancestor = ancestor.parent) {
            if (ancestor.nodes.has(LayoutNode.KIND_SEMANTICS) || ancestor.parent == null) {
                return of(ancestor, this.mergingEnabled);
            }
        }
        return null;
    }

    /** The node's visibility state as the node builder asks it (isHidden). */
    public HitTestResult state() {
        return this;
    }

    /** Hidden from accessibility services (invisible to the user or hidden from accessibility). */
    public boolean isHidden() {
        return NodeSemantics.isHidden(this);
    }

    /** The node's own configuration, without merged descendants (Compose's unmergedConfig). */
    public ConfigHolder semanticsConfig() {
        return this.config;
    }

    /** Whether this node merges its descendants' semantics into itself. */
    public boolean isMerging() {
        return this.mergingEnabled && (this.config.hasDefaultFlag || this.mergeDescendants);
    }

    /**
     * The configuration with the descendants' merged in (Compose's SemanticsNode.config): for a
     * merging node, the properties of every descendant that does not merge on its own are added
     * where this node has none; otherwise the node's own configuration.
     */
    public ConfigHolder mergedConfig() {
        if (!isMerging()) {
            return this.config;
        }
        ConfigHolder merged = new ConfigHolder();
        merged.values.putAll(this.config.values);
        merged.hasDefaultFlag = this.config.hasDefaultFlag;
        merged.isExclusive = this.config.isExclusive;
        mergeChildrenInto(merged);
        return merged;
    }

    private void mergeChildrenInto(ConfigHolder merged) {
        for (HitTestResult child : getChildren()) {
            if (!child.isMerging()) {
                for (java.util.Map.Entry<Object, Object> entry : child.config.values.entrySet()) {
                    merged.values.putIfAbsent(entry.getKey(), entry.getValue());
                }
                child.mergeChildrenInto(merged);
            }
        }
    }

    public List<HitTestResult> getChildren() {
        ArrayList<HitTestResult> out = new ArrayList<>();
        collect(this.node, this.mergingEnabled, out);
        return out;
    }

    /** Kotlin's getChildren with default arguments (mask); the children as above. */
    public static List<HitTestResult> collectChildren(int mask, HitTestResult node) {
        return node.getChildren();
    }

    static HitTestResult of(LayoutNode layoutNode, boolean mergingEnabled) {
        Object outer = layoutNode;
        for (Node2 n = layoutNode.nodes.head; n != null; n = n.child) {
            if ((n.kindSet & LayoutNode.KIND_SEMANTICS) != 0) {
                outer = n;
                break;
            }
        }
        ConfigHolder config = layoutNode.config();
        return new HitTestResult(outer, mergingEnabled, layoutNode, config != null ? config : new ConfigHolder());
    }

    private static void collect(LayoutNode parent, boolean mergingEnabled, List<HitTestResult> out) {
        for (LayoutNode child : parent.children) {
            if (child.nodes.has(LayoutNode.KIND_SEMANTICS)) {
                out.add(of(child, mergingEnabled));
            } else {
                collect(child, mergingEnabled, out);
            }
        }
    }
}
