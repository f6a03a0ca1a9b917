/*
 * Node update blocks applied through the composer (R8 merges several two-argument lambdas; kind
 * picks one). Kind 13 runs on every layout-node block after the key-hash setter: it checks that
 * the node being updated is not deactivated (a deactivated node must not receive updates) and
 * fails when it is.
 */
package unnamed;

public final class NodeUpdateLambda implements or0 {
    public final int kind;

    public NodeUpdateLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object node, Object value) {
        if (this.kind != 13) {
            throw new IllegalStateException("no node update of kind " + this.kind);
        }
        if (node instanceof LayoutNode && ((LayoutNode) node).isDeactivated) {
            throw new IllegalStateException("apply() was called on a deactivated node");
        }
        return Unit.INSTANCE;
    }
}
