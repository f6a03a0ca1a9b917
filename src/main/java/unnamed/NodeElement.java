/*
 * Element that creates and refreshes a PressedVisualNode, copying owner and callback into it.
 * Equality needs the same owner object and an equal key. callback is left out, so changing only
 * the callback keeps elements equal, and update just swaps it into the existing node.
 */
package unnamed;

final class NodeElement extends NodeElement4 {
  public final InteractionOwner owner;
  public final Action2 callback;
  public final Object key;

  public NodeElement(InteractionOwner owner, Action2 callback, Object key) {
    this.owner = owner;
    this.callback = callback;
    this.key = key;
  }

  @Override
  public final Node2 create() {
    PressedVisualNode node = new PressedVisualNode();
    node.owner = owner;
    node.callback = callback;
    return node;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || NodeElement.class != o.getClass()) return false;
    NodeElement NodeElement = (NodeElement) o;
    if ((this.owner != NodeElement.owner) || !this.key.equals(NodeElement.key)) return false;
    return true;
  }

  @Override
  public final void update(Node2 node) {
    PressedVisualNode PressedVisual = (PressedVisualNode) node;
    PressedVisual.owner = owner;
    PressedVisual.callback = callback;
  }

  @Override
  public final int hashCode() {
    // The hash follows the same fields as equals, key and owner, with a constant false mixed in.
    return this.key.hashCode() + Formatter2.mixBoolean((this.owner.hashCode() * 31), 31, false);
  }
}
