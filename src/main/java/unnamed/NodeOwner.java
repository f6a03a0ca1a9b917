/*
 * The node chain of one LayoutNode: the Modifier.Node objects (Node2) its modifier's elements
 * created, linked head (outermost) to tail (innermost), and the layout steps (DrawScope) that
 * measure, place, draw and hit-test them: one step per layout node of the chain and one inner
 * step for the node's measure policy. outer is the first step, inner the last. Each other node
 * belongs to the step of the nearest layout node at or after it (the inner step when there is
 * none), so a background before a padding draws around it and one after it draws inside it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class NodeOwner {
    public final LayoutNode layoutNode;
    public Node2 head;
    public Node2 tail;
    public DrawScope outer;
    public DrawScope inner;
    /** The same links under the names other files read them by (kept equal by link/buildSteps). */
    public Node2 e;
    public Node2 f;
    public DrawScope outerCoordinator;
    public DrawScope innerCoordinator;
    /** Elements the chain was built from, in the same order as the nodes in `chain`. */
    private final ArrayList<Object> elements = new ArrayList<>();
    private final ArrayList<Node2> chain = new ArrayList<>();
    public final ArrayList<DrawScope> steps = new ArrayList<>();

    public NodeOwner(LayoutNode layoutNode) {
        this.layoutNode = layoutNode;
        this.inner = new DrawScope(layoutNode, null);
        this.outer = this.inner;
        this.outerCoordinator = this.inner;
        this.innerCoordinator = this.inner;
        this.steps.add(this.inner);
    }

    /** Rebuilds the chain for modifier: equal elements keep their node, same-class ones update it. */
    public void update(ChainableModifier modifier) {
        ArrayList<Object> next = new ArrayList<>();
        modifier.fold(new Action2() {
            @Override
            public Object invoke(Object acc, Object element) {
                next.add(element);
                return acc;
            }
        }, null);
        ArrayList<Node2> nodes = new ArrayList<>(next.size());
        boolean[] reused = new boolean[this.chain.size()];
        for (int i = 0; i < next.size(); i++) {
            Object element = next.get(i);
            Node2 node = null;
            if (i < this.elements.size() && this.elements.get(i).getClass() == element.getClass()) {
                Object old = this.elements.get(i);
                node = this.chain.get(i);
                reused[i] = true;
                if (!old.equals(element) && element instanceof NodeElement4) {
                    ((NodeElement4) element).update(node);
                } else if (!old.equals(element) && !(element instanceof NodeElement4)) {
                    node = nodeFor(element);
                    reused[i] = false;
                }
            } else {
                node = nodeFor(element);
            }
            nodes.add(node);
        }
        for (int i = 0; i < this.chain.size(); i++) {
            Node2 old = this.chain.get(i);
            if (!reused[i] && old.isAttached) {
                old.markAsDetached();
            }
        }
        this.elements.clear();
        this.elements.addAll(next);
        this.chain.clear();
        this.chain.addAll(nodes);
        link();
        if (this.layoutNode.owner != null) {
            for (Node2 node : this.chain) {
                if (!node.isAttached) {
                    node.markAsAttached();
                }
            }
        }
    }

    private static Node2 nodeFor(Object element) {
        if (element instanceof NodeElement4) {
            return ((NodeElement4) element).create();
        }
        if (element instanceof Node2) {
            return (Node2) element;
        }
        return new ElementNode(element);
    }

    /** Kind bits from the interfaces a node implements, plus the ones it set itself. */
    public static int kindsOf(Node2 node) {
        int kinds = node.kindSet;
        if (node instanceof LayoutNode.Layout) {
            kinds |= LayoutNode.KIND_LAYOUT;
        }
        if (node instanceof LayoutNode.Draw) {
            kinds |= LayoutNode.KIND_DRAW;
        }
        if (node instanceof LayoutNode.Pointer || node instanceof PointerInputNode) {
            kinds |= LayoutNode.KIND_POINTER;
        }
        if (node instanceof LayoutNode.ParentData) {
            kinds |= LayoutNode.KIND_PARENT_DATA;
        }
        if (node instanceof NodeWithChildren) {
            for (Node2 d = ((NodeWithChildren) node).firstChild; d != null; d = d.child) {
                kinds |= kindsOf(d);
            }
        }
        return kinds;
    }

    /** Links the nodes head to tail, sets their kinds, and rebuilds the steps. */
    private void link() {
        Node2 previous = null;
        for (Node2 node : this.chain) {
            node.setParent(previous);
            if (previous != null) {
                previous.setChild(node);
            }
            node.layoutNode = this.layoutNode;
            node.setKindSet(kindsOf(node));
            previous = node;
        }
        if (previous != null) {
            previous.setChild(null);
        }
        this.head = this.chain.isEmpty() ? null : this.chain.get(0);
        this.tail = previous;
        this.e = this.head;
        this.f = this.tail;
        int aggregate = 0;
        for (int i = this.chain.size() - 1; i >= 0; i--) {
            Node2 node = this.chain.get(i);
            aggregate |= node.kindSet;
            node.setAggregateChildKindSet(aggregate);
        }
        buildSteps();
    }

    private void buildSteps() {
        ArrayList<Node2> layouts = new ArrayList<>();
        for (Node2 node : this.chain) {
            if (node instanceof LayoutNode.Layout) {
                layouts.add(node);
            }
        }
        ArrayList<DrawScope> next = new ArrayList<>();
        for (Node2 layout : layouts) {
            DrawScope step = null;
            for (DrawScope old : this.steps) {
                if (old.layoutModifier == layout) {
                    step = old;
                }
            }
            next.add(step != null ? step : new DrawScope(this.layoutNode, layout));
        }
        next.add(this.inner);
        for (int i = 0; i < next.size(); i++) {
            DrawScope step = next.get(i);
            step.wrappedBy = i > 0 ? next.get(i - 1) : null;
            step.wrapped = i + 1 < next.size() ? next.get(i + 1) : null;
            step.nodes.clear();
        }
        int stepIndex = 0;
        for (Node2 node : this.chain) {
            next.get(stepIndex).addNode(node);
            if (node instanceof LayoutNode.Layout) {
                stepIndex++;
            }
        }
        DrawScope oldOuter = this.outer;
        this.steps.clear();
        this.steps.addAll(next);
        this.outer = next.get(0);
        this.outerCoordinator = this.outer;
        if (this.outer != oldOuter) {
            // The node keeps its place in the parent until the next placement.
            this.outer.x = oldOuter.x;
            this.outer.y = oldOuter.y;
        }
    }

    /** Offset of the inner step's box in the outer step's box, as packed ints. */
    public long innerOffset() {
        int x = 0;
        int y = 0;
        for (DrawScope step = this.outer.wrapped; step != null; step = step.wrapped) {
            x += step.x;
            y += step.y;
        }
        return ((long) x) << 32 | (y & 0xffffffffL);
    }

    public List<Node2> nodes() {
        return this.chain;
    }

    /** True when some node of the chain has every bit of mask. */
    public boolean has(int mask) {
        return this.head != null && (this.head.aggregateChildKindSet & mask) != 0;
    }

    public boolean d(int mask) {
        return has(mask);
    }

    public void markAsAttached() {
        for (Node2 node : this.chain) {
            if (!node.isAttached) {
                node.markAsAttached();
            }
        }
    }

    public void markAsDetached() {
        for (Node2 node : this.chain) {
            if (node.isAttached) {
                node.markAsDetached();
            }
        }
    }

    /** Resets every node (node reuse). */
    public void e() {
        for (Node2 node : this.chain) {
            node.reset();
        }
    }

    /** A node standing for a modifier element that creates no node of its own. */
    public static final class ElementNode extends Node2 {
        public final Object element;

        public ElementNode(Object element) {
            this.element = element;
        }

        @Override
        public String toString() {
            return "ElementNode(" + this.element + ')';
        }
    }
}
