/*
 * One node of a layout node's modifier chain (what a modifier element creates). Nodes are doubly
 * linked from the outermost (head) to the innermost (tail) through parent and child. kindSet holds
 * the node-kind bits of this node (layout 2, draw 4, semantics 8, pointer input 16, focus target
 * 1024 ...) and aggregateChildKindSet those of this node and every node below it, so a walk can
 * stop early. The chain attaches its nodes when the layout node joins an owner and detaches them
 * when it leaves; subclasses react in onAttach, onDetach and onReset.
 *
 * Files read the same state under several names: node, owner and coordinator are the node itself;
 * next and nextSibling are child; kinds is kindSet; aggregateKinds is aggregateChildKindSet;
 * attached is isAttached. Only this class writes them, through the setters below, so the names
 * never disagree.
 */
package unnamed;

public abstract class Node2 implements ModifierNode {
    public Node2 node = this;
    public Node2 owner = this;
    public Node2 coordinator = this;

    public Node2 parent;
    public Node2 child;
    public Node2 next;
    public Node2 nextSibling;
    /** The event subscription a subscribing node holds while attached (ActionRunner case 5), or null. */
    public Subscription subscription;

    public int kindSet;
    public int kinds;
    public int aggregateChildKindSet = -1;
    public int aggregateKinds = -1;
    public int aggregateKindSet = -1;

    public boolean isAttached;
    public boolean attached;

    /** The layout node whose chain holds this node, once inserted. */
    public Object layoutNode;

    public final Node2 getNode() {
        return this;
    }

    public final void setParent(Node2 parent) {
        this.parent = parent;
        linksChanged();
    }

    public final void setChild(Node2 child) {
        this.child = child;
        this.next = child;
        this.nextSibling = child;
        linksChanged();
    }

    public final void setKindSet(int kindSet) {
        this.kindSet = kindSet;
        this.kinds = kindSet;
    }

    public final void setAggregateChildKindSet(int aggregate) {
        this.aggregateChildKindSet = aggregate;
        this.aggregateKinds = aggregate;
        this.aggregateKindSet = aggregate;
    }

    private void setAttached(boolean attached) {
        this.isAttached = attached;
        this.attached = attached;
        linksChanged();
    }

    /** Told after parent, child or the attached flag changed; tf1 copies them to its letter-named fields. */
    void linksChanged() {
    }

    /** Whether changes to observed state should invalidate this node automatically. */
    public boolean shouldAutoInvalidate() {
        return true;
    }

    public void onAttach() {
    }

    public void onDetach() {
    }

    public void onReset() {
    }

    /** Marks the node attached and runs onAttach; attaching twice is an error. */
    public void markAsAttached() {
        if (this.isAttached) {
            throw new IllegalStateException("node attached multiple times");
        }
        setAttached(true);
        onAttach();
    }

    /** Runs onDetach and marks the node detached; detaching a detached node is an error. */
    public void markAsDetached() {
        if (!this.isAttached) {
            throw new IllegalStateException("Cannot detach a node that is not attached");
        }
        onDetach();
        setAttached(false);
        zx scope = this.nodeScope;
        if (scope != null) {
            this.nodeScope = null;
            Coroutines.cancel(scope, new java.util.concurrent.CancellationException("The Modifier.Node was detached"));
        }
    }

    private zx nodeScope;

    /**
     * The node's coroutine scope (Modifier.Node.coroutineScope, H8): the main dispatcher and a job of
     * its own, made on first use and cancelled when the node is detached.
     */
    public final zx getCoroutineScope() {
        zx scope = this.nodeScope;
        if (scope == null) {
            scope = new zx(MainDispatchers.main.i(new y21(null)));
            this.nodeScope = scope;
        }
        return scope;
    }

    /** Runs onReset on an attached node that is being reused for other content. */
    public void reset() {
        if (!this.isAttached) {
            throw new IllegalStateException("reset() called on an unattached node");
        }
        onReset();
    }
}
