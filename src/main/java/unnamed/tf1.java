/*
 * A modifier node (Compose's Modifier.Node) under its letter name: a Node2 whose chain links and
 * attached flag are also read as letter-named fields (j = parent, toward the head; k = child,
 * toward the tail; s = attached; f = the node itself), kept equal to Node2's by its setters. The
 * layout node's reuse pass calls K0 (reset), M0 (detach: onDetach and clear attached), G0 (detach
 * if still attached) and F0 (attach: set attached and onAttach).
 */
package unnamed;

public abstract class tf1 extends Node2 {
    public tf1 j;
    public tf1 k;
    public boolean s;
    public final tf1 f = this;

    @Override
    void linksChanged() {
        this.j = this.parent instanceof tf1 ? (tf1) this.parent : null;
        this.k = this.child instanceof tf1 ? (tf1) this.child : null;
        this.s = this.isAttached;
    }

    public final void K0() {
        reset();
    }

    public final void M0() {
        markAsDetached();
    }

    public final void G0() {
        if (this.isAttached) {
            markAsDetached();
        }
    }

    public final void F0() {
        markAsAttached();
    }
}
