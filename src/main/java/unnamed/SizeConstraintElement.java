/*
 * Compose's SizeElement (min/max width and height, and whether the incoming constraints are
 * enforced): the size node of SizeModifiers under its own element name.
 */
package unnamed;

public final class SizeConstraintElement extends NodeElement4 {
    private final SizeModifiers.Elem element;

    public SizeConstraintElement(float minWidth, float minHeight, float maxWidth, float maxHeight, boolean enforceIncoming) {
        this.element = new SizeModifiers.Elem(SizeModifiers.Elem.SIZE, minWidth, minHeight, maxWidth, maxHeight, enforceIncoming);
    }

    @Override
    public Node2 create() {
        return this.element.create();
    }

    @Override
    public void update(Node2 node) {
        this.element.update(node);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SizeConstraintElement && ((SizeConstraintElement) other).element.equals(this.element);
    }

    @Override
    public int hashCode() {
        return this.element.hashCode();
    }
}
