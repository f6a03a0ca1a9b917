/*
 * A state that settles at anchors (Compose's AnchoredDraggableState) as SheetState drives it: the
 * anchors (value -> position along the drag axis), the current value (g, also currentValueState),
 * the offset, the last velocity (j), the value change veto (confirmValueChange), and b, Compose's
 * anchoredDrag(targetValue, priority, block): the block moves the offset, then the current value
 * settles at the anchor the offset reached. When the anchors do not hold the target (no layout set
 * them yet) the target becomes the current value at once, as Compose does.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class AnchoredDraggableState extends AnchoredState {
    /** The anchors (Compose's DraggableAnchors): a maps each value to its position. */
    public static final class Anchors implements AnchoredState.AnchorSet, AnchorMap {
        public final Map<Object, Float> a;

        public Anchors(Map<Object, Float> positions) {
            this.a = positions;
        }

        @Override
        public float positionOf(Object value) {
            Float position = this.a.get(value);
            return position != null ? position : Float.NaN;
        }

        public Boolean hasAnchorFor(Object value) {
            return this.a.containsKey(value);
        }

        /** The nearest value at or above (searchUpwards) or at or below position; null when none. */
        @Override
        public Object closestAnchor(float position, boolean searchUpwards) {
            Object closest = null;
            float best = Float.POSITIVE_INFINITY;
            for (Map.Entry<Object, Float> entry : this.a.entrySet()) {
                float anchor = entry.getValue();
                float distance = searchUpwards ? anchor - position : position - anchor;
                if (distance >= 0.0F && distance <= best) {
                    best = distance;
                    closest = entry.getKey();
                }
            }
            return closest;
        }

        /** The value whose position is nearest to position (null when there are no anchors). */
        public Object closestAnchor(float position) {
            Object closest = null;
            float best = Float.POSITIVE_INFINITY;
            for (Map.Entry<Object, Float> entry : this.a.entrySet()) {
                float distance = Math.abs(position - entry.getValue());
                if (distance <= best) {
                    best = distance;
                    closest = entry.getKey();
                }
            }
            return closest;
        }
    }

    /** The current value. */
    public final MutableState g;
    /** The current value under the name VisibilityEffect reads it by (the same state). */
    public final MutableState currentValueState;
    /** The offset along the drag axis (NaN until the anchors place it). */
    public final FloatState offset = new FloatState(Float.NaN);
    /** The velocity of the last drag or settle (Compose's lastVelocity). */
    public final FloatState j = new FloatState(0.0F);
    public final Transform positionalThreshold;
    public final ActionCallback velocityThreshold;
    /** Gives the spec a settle animates with (SheetState's TaskDispatcher kind 13). */
    public final ActionCallback snapAnimationSpec;
    public final Transform confirmValueChange;
    public Anchors anchors = new Anchors(new LinkedHashMap<>());

    public AnchoredDraggableState(Object initialValue, Transform positionalThreshold, ActionCallback velocityThreshold,
            ActionCallback snapAnimationSpec, Transform confirmValueChange) {
        super(initialValue);
        this.g = new MutableState(initialValue, MutableState.STRUCTURAL);
        this.currentValueState = this.g;
        this.positionalThreshold = positionalThreshold;
        this.velocityThreshold = velocityThreshold;
        this.snapAnimationSpec = snapAnimationSpec;
        this.confirmValueChange = confirmValueChange;
    }

    @Override
    public AnchoredState.AnchorSet anchors() {
        return this.anchors;
    }

    public Anchors d() {
        return this.anchors;
    }

    @Override
    public float requireOffset() {
        float value = this.offset.get();
        if (Float.isNaN(value)) {
            throw new IllegalStateException("The offset was read before being initialized. Did you access the offset in a phase before layout, like effects or composition?");
        }
        return value;
    }

    /** Compose's dragTo: moves the offset (and records the velocity it moved with). */
    public void dragTo(float newOffset, float velocity) {
        this.offset.set(newOffset);
        this.j.set(velocity);
    }

    /**
     * anchoredDrag(targetValue, priority, block): runs block toward targetValue when the anchors
     * hold it, then makes the anchor the offset reached (within half a pixel) the current value
     * if confirmValueChange allows it. The block does not suspend, so nothing else can run a
     * drag meanwhile and the priority needs no mutex.
     */
    public Object b(Object targetValue, MutationPriority priority, AnimateToBlock block, SuspendLambda completion) {
        if (this.anchors.a.containsKey(targetValue)) {
            this.targetValue.setValue(targetValue);
            try {
                block.run(this, this.anchors, targetValue);
            } finally {
                float reached = this.offset.get();
                Object closest = this.anchors.closestAnchor(reached);
                if (closest != null && Math.abs(reached - this.anchors.positionOf(closest)) <= 0.5F
                        && (Boolean) this.confirmValueChange.invoke(closest)) {
                    this.g.setValue(closest);
                }
                this.targetValue.setValue(this.g.getValue());
            }
        } else {
            this.g.setValue(targetValue);
            this.targetValue.setValue(targetValue);
        }
        return Unit.INSTANCE;
    }
}
