/*
 * Applies tree edits to LayoutNode objects through a current node and a stack of its ancestors: b
 * pushes current and descends to the given instance, l pops back, and a, f and h pass their index
 * arguments to C, M and R on current. Each b must therefore be paired with a later l so that the
 * stack matches the walk. clear drops the stack and returns to root, and c handles reuse of the
 * current node, giving it a fresh id and registering it again with its owner.
 */
package unnamed;

import java.util.ArrayList;

public class LayoutNodeApplier implements ye {
    public final Object root;
    public final ArrayList stack = new ArrayList();
    public Object current;

    public LayoutNodeApplier(LayoutNode root) {
        this.root = root;
        this.current = root;
    }

    @Override
    public final Object g() {
        return this.current;
    }

    @Override
    public final void b(Object instance) {
        this.stack.add(this.current);
        this.current = instance;
    }

    @Override
    public final void l() {
        ArrayList stack = this.stack;
        // Popping an empty stack throws IndexOutOfBoundsException, so l is valid only after a
        // matching b.
        this.current = stack.remove(stack.size() - 1);
    }

    @Override
    public final void a(int index, Object instance) {
        LayoutNode node = (LayoutNode) instance;
        ((LayoutNode) this.current).C(index, node);
    }

    @Override
    public final void d(int index, Object instance) {
        // Nodes are inserted bottom-up in a()
    }

    @Override
    public final void f(int from, int to, int count) {
        ((LayoutNode) this.current).M(from, to, count);
    }

    @Override
    public final void h(int index, int count) {
        ((LayoutNode) this.current).R(index, count);
    }

    public final void clear() {
        this.stack.clear();
        this.current = this.root;
        ((LayoutNode) this.root).Q();
    }

    @Override
    public final void e() {
        dv1 owner = ((LayoutNode) this.root).s;
        // u is called only when the root has an owner in s.
        if (owner != null) {
            ((a5) owner).u();
        }
    }

    @Override
    public final void c() {
        LayoutNode node = (LayoutNode) this.current;
        NodeOwner nodes = node.J;
        if (!node.I()) {
            throw new IllegalStateException("onReuse is only expected on attached node");
        }
        node.x = false;
        // A deactivated node's chain is already detached, so only its flag is cleared; otherwise
        // every node is reset, and then all are detached before any is attached again.
        if (node.S) {
            node.S = false;
        } else {
            nodes.e();
            nodes.markAsDetached();
        }
        // The reused node takes a fresh id, as a new node would, before its chain is attached.
        node.id = LayoutNode.ids.incrementAndGet();
        node.g = node.id;
        nodes.markAsAttached();
        if (nodes.d(8)) {
            node.G();
        }
        LayoutNode.X(node);
    }
}
