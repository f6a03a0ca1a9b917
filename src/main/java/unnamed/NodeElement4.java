/*
 * A modifier element that creates and updates one modifier node (Node2) of the layout node it is
 * applied to. Files name the two steps differently (create / createNode / createState / d, update
 * / updateNode / bindNode / f); each subclass overrides one name of each and every other name
 * reaches it. Elements are compared with equals, so an equal element keeps the existing node.
 */
package unnamed;

public abstract class NodeElement4 implements BaseModifier {

    public Node2 create() {
        return createNode();
    }

    public Node2 createNode() {
        return createState();
    }

    public Node2 createState() {
        return d();
    }

    public Node2 d() {
        return create();
    }

    public void update(Node2 node) {
        updateNode(node);
    }

    public void updateNode(Node2 node) {
        bindNode(node);
    }

    public void bindNode(Node2 node) {
        f(node);
    }

    public void f(Node2 node) {
        update(node);
    }

    @Override
    public final Object fold(Action2 operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public final boolean matches(Transform predicate) {
        return Boolean.TRUE.equals(predicate.invoke(this));
    }
}
