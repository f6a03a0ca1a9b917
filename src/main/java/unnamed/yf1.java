/*
 * A modifier element that makes and updates a node (Compose's ModifierNodeElement) under its
 * letter name: a NodeElement4. Subclasses make their node in d() and update it in f(node); those
 * whose nodes are tf1 nodes take f(tf1), which f(Node2) reaches.
 */
package unnamed;

public abstract class yf1 extends NodeElement4 {
    @Override
    public void f(Node2 node) {
        if (node instanceof tf1) {
            f((tf1) node);
        } else {
            super.f(node);
        }
    }

    /** Updates a tf1 node; subclasses that update through f(Node2) or update(Node2) leave this. */
    public void f(tf1 node) {
        super.f(node);
    }
}
