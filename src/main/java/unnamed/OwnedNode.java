/*
 * Base for nodes that keep one parent Transform. detach removes this node from that parent when
 * one is set. Subclasses supply onLayout.
 */
package unnamed;

public abstract class OwnedNode {
    public Transform parent;

    public Transform getParent() {
        return this.parent;
    }

    public final void detach() {
        Transform p = getParent();
        if (p != null) {
            ((BaseTransform) p).remove(this);
        }
    }

    public void setParent(BaseTransform transform) {
        this.parent = transform;
    }

    public abstract void onLayout(ColorSample sample);
}
