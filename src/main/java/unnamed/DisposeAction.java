/*
 * The disposer an effect returns (kind 7: the node's event subscription): dispose makes the
 * subscription inactive and takes it off the node.
 */
package unnamed;

public final class DisposeAction {
    public final int kind;
    public final Object target;

    public DisposeAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void dispose() {
        Node2 node = (Node2) this.target;
        Subscription subscription = node.subscription;
        if (subscription != null) {
            subscription.active = false;
            node.subscription = null;
        }
    }
}
