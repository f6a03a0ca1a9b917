/*
 * AnchoredDraggableState under its letter name: i is the offset state (the same FloatState as
 * offset) and j the last velocity, as an anchored drag's dragTo(newOffset, lastKnownVelocity)
 * (FloatSetterFunction) writes them.
 */
package unnamed;

public class c4 extends AnchoredDraggableState {
    public final FloatState i = this.offset;

    public c4(Object initialValue, Transform positionalThreshold, ActionCallback velocityThreshold,
            ActionCallback snapAnimationSpec, Transform confirmValueChange) {
        super(initialValue, positionalThreshold, velocityThreshold, snapAnimationSpec, confirmValueChange);
    }

    /** The value a running anchoredDrag moves to (null when none): it wins over the offset. */
    public final MutableState dragTarget = new MutableState(null, MutableState.STRUCTURAL);
    /** The current value (the same state as g). */
    public final MutableValue currentValue = this.g;
    /** The value the state is heading to (Compose's targetValue): DerivedStateSupplier kind 0. */
    public final ColorState targetState = new ColorState() {
        @Override
        public Object getValue() {
            return new DerivedStateSupplier(c4.this, 0).resolve();
        }
    };

    public AnchorMap getAnchors() {
        return this.anchors;
    }

    /**
     * The value to settle at from offset and velocity (Compose's computeTarget): a fling at or above
     * the velocity threshold goes to the next anchor in its direction; otherwise the next anchor is
     * taken once the offset has passed the positional threshold of the distance to it.
     */
    public Object computeTarget(float offset, float velocity, Object current) {
        Anchors anchors = this.anchors;
        float currentPosition = anchors.positionOf(current);
        if (Float.isNaN(currentPosition) || currentPosition == offset) {
            return current;
        }
        float velocityThreshold = ((Number) this.velocityThreshold.invoke()).floatValue();
        boolean forward = currentPosition < offset;
        Object next = anchors.closestAnchor(offset, forward);
        if (next == null) {
            return current;
        }
        if (forward ? velocity >= velocityThreshold : velocity <= -velocityThreshold) {
            return next;
        }
        float distance = Math.abs(anchors.positionOf(next) - currentPosition);
        float threshold = Math.abs(((Number) this.positionalThreshold.invoke(Float.valueOf(distance))).floatValue());
        boolean passed = forward ? offset >= currentPosition + threshold : offset <= currentPosition - threshold;
        return passed ? next : current;
    }
}
