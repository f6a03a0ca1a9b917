/*
 * The layout node of an anchored draggable (Compose's DraggableAnchorsNode): the state whose
 * offset places the content, and the axis it moves along.
 */
package unnamed;

public class AnchoredNode extends Node2 {
    public AnchoredState state;
    public Axis orientation;

    public AnchoredNode(AnchoredState state, Axis orientation) {
        this.state = state;
        this.orientation = orientation;
    }
}
