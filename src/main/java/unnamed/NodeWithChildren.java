/*
 * A modifier node that delegates to other nodes: its delegates form a list linked through child,
 * starting at firstChild. delegate and child name the same first delegate. Delegates share this
 * node's chain position, so they attach and detach with it.
 */
package unnamed;

public abstract class NodeWithChildren extends Node2 {
    public Node2 firstChild;
    public Node2 delegate;

    /** Adds a delegate in front of the others and returns it. */
    public final Node2 delegateTo(Node2 delegateNode) {
        delegateNode.setChild(this.firstChild);
        delegateNode.setParent(this);
        delegateNode.setKindSet(delegateNode.kindSet);
        this.firstChild = delegateNode;
        this.delegate = delegateNode;
        setKindSet(this.kindSet | delegateNode.kindSet);
        if (this.isAttached) {
            delegateNode.markAsAttached();
        }
        return delegateNode;
    }

    @Override
    public void markAsAttached() {
        super.markAsAttached();
        for (Node2 d = this.firstChild; d != null; d = d.child) {
            d.markAsAttached();
        }
    }

    @Override
    public void markAsDetached() {
        for (Node2 d = this.firstChild; d != null; d = d.child) {
            d.markAsDetached();
        }
        super.markAsDetached();
    }

    @Override
    public void reset() {
        super.reset();
        for (Node2 d = this.firstChild; d != null; d = d.child) {
            d.reset();
        }
    }
}
