/*
 * A measure policy (Compose's MeasurePolicy): measures a layout node's children (the
 * measurables, DrawScope steps) within constraints and returns scope.layout(...)'s result, whose
 * placement block places them. Constraints are packed by LayoutNode.Limits.
 */
package unnamed;

import java.util.List;

public interface Measure {
    Object measure(TextMeasurer scope, List measurables, long constraints);

    /**
     * TraversableNode.traverseAncestors: visits the attached nodes above node (outer nodes of its
     * own chain, then the chains of its ancestor layout nodes, inner to outer) whose traversal key
     * (ValueSource.getValue) equals key, until visitor returns Boolean.FALSE.
     */
    static void visitWithKey(Node2 node, Object key, java.util.function.Function<Object, Object> visitor) {
        LayoutNode layoutNode = ByteWriter.layoutNodeOf(node);
        Node2 current = node.parent;
        while (true) {
            for (; current != null; current = current.parent) {
                if (current instanceof ValueSource && java.util.Objects.equals(((ValueSource) current).getValue(), key)
                        && visitor.apply(current) == Boolean.FALSE) {
                    return;
                }
            }
            layoutNode = layoutNode != null ? layoutNode.parent : null;
            if (layoutNode == null) {
                return;
            }
            current = layoutNode.nodes.head;
            while (current != null && current.child != null) {
                current = current.child;
            }
        }
    }

    /**
     * TraversableNode.traverseDescendants: visits the nodes below node (inner nodes of its own
     * chain, then its child layout nodes' chains, depth first) whose traversal key equals key; the
     * visitor's TraversalResult skips a layout node's subtree or cancels the walk.
     */
    static void propagateWithKey(Node2 node, Object key, java.util.function.Function<Object, Object> visitor) {
        LayoutNode layoutNode = ByteWriter.layoutNodeOf(node);
        TraversalResult result = visitChain(node.child, key, visitor);
        if (result != TraversalResult.ContinueTraversal || layoutNode == null) {
            return;
        }
        propagateToChildren(layoutNode, key, visitor);
    }

    private static TraversalResult visitChain(Node2 start, Object key, java.util.function.Function<Object, Object> visitor) {
        for (Node2 current = start; current != null; current = current.child) {
            if (current instanceof ValueSource && java.util.Objects.equals(((ValueSource) current).getValue(), key)) {
                Object result = visitor.apply(current);
                if (result == TraversalResult.CancelTraversal || result == TraversalResult.SkipSubtreeAndContinueTraversal) {
                    return (TraversalResult) result;
                }
            }
        }
        return TraversalResult.ContinueTraversal;
    }

    private static boolean propagateToChildren(LayoutNode layoutNode, Object key, java.util.function.Function<Object, Object> visitor) {
        for (LayoutNode child : new java.util.ArrayList<>(layoutNode.children)) {
            TraversalResult result = visitChain(child.nodes.head, key, visitor);
            if (result == TraversalResult.CancelTraversal) {
                return false;
            }
            if (result == TraversalResult.ContinueTraversal && !propagateToChildren(child, key, visitor)) {
                return false;
            }
        }
        return true;
    }
}
