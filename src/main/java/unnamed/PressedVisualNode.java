/*
 * The modifier node NodeElement creates: it keeps the interaction owner and the two-argument
 * callback the element binds; update swaps both in place.
 */
package unnamed;

public final class PressedVisualNode extends Node2 {
    public InteractionOwner owner;
    public Action2 callback;
}
