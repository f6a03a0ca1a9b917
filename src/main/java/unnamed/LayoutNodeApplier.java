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
        ck1 nodes = node.J;
        if (!node.I()) {
            xz0.a("onReuse is only expected on attached node");
        }
        y51 delegate = node.L;
        if (delegate != null) {
            delegate.i(false);
        }
        node.x = false;
        // When S is set it is only cleared; otherwise the chain from J.e, linked through j, is
        // walked three separate times, so every entry with s set gets K0 before any gets M0, and
        // all M0 calls finish before any G0.
        if (node.S) {
            node.S = false;
        } else {
            tf1 head = node.J.e;
            for (tf1 child = head; child != null; child = child.j) {
                if (child.s) {
                    child.K0();
                }
            }
            for (tf1 child = head; child != null; child = child.j) {
                if (child.s) {
                    child.M0();
                }
            }
            for (; head != null; head = head.j) {
                if (head.s) {
                    head.G0();
                }
            }
        }
        int oldId = node.g;
        dv1 owner = node.s;
        if (owner != null) {
            // The rect manager is handed the node through i before the id changes, and through h
            // at the very end, after all other updates.
            z32 rectManager = ((a5) owner).getRectManager();
            if (rectManager != null) {
                rectManager.i(node);
            }
        }
        node.g = jb2.a.addAndGet(1);
        dv1 newOwner = node.s;
        if (newOwner != null) {
            a5 view = (a5) newOwner;
            // The owner's node map entry moves from oldId to the new id, so lookups stay
            // consistent with node.g.
            view.getLayoutNodes_2().h(oldId);
            view.getLayoutNodes_2().i(node.g, node);
        }
        for (tf1 child = nodes.f; child != null; child = child.k) {
            child.F0();
        }
        nodes.e();
        if (nodes.d(8)) {
            node.G();
        }
        LayoutNode.X(node);
        dv1 autofillOwner = node.s;
        if (autofillOwner != null) {
            f4 autofillManager = ((a5) autofillOwner).getAutofillManager_2();
            if (autofillManager != null) {
                a5 view = autofillManager.h;
                fm1 platformManager = autofillManager.f;
                oh1 ids = autofillManager.m;
                // Autofill is told about oldId only if that id was tracked; the new id is tracked
                // and announced only when the node's config holds rb2.r.
                if (ids.e(oldId)) {
                    platformManager.u(view, oldId, false);
                }
                ib2 config = node.w();
                if (config != null && config.f.b(rb2.r)) {
                    ids.a(node.g);
                    platformManager.u(view, node.g, true);
                }
            }
        }
        dv1 rectOwner = node.s;
        if (rectOwner != null) {
            z32 rectManager = ((a5) rectOwner).getRectManager();
            if (rectManager != null) {
                rectManager.h(node);
            }
        }
    }
}
