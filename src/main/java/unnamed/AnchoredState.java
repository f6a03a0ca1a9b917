/*
 * A draggable state that settles at anchors (Compose's AnchoredDraggableState) as the anchored
 * layout reads it: its anchors (value -> position), the value it is moving to, and its current
 * offset (requireOffset fails before the first layout set one).
 */
package unnamed;

public abstract class AnchoredState {
    /** The anchors: the position of each value along the drag axis. */
    public interface AnchorSet {
        float positionOf(Object value);
    }

    public final MutableState targetValue;

    protected AnchoredState(Object initialValue) {
        this.targetValue = new MutableState(initialValue, MutableState.STRUCTURAL);
    }

    public abstract AnchorSet anchors();

    public abstract float requireOffset();
}
