/*
 * The switch thumb's element (Material's ThumbElement): its node sizes the thumb (24 dp checked,
 * 16 dp unchecked) and places it in the 52 x 32 dp track, at the end when checked and centred
 * against the start otherwise. The position is set straight to the target on each measure;
 * animationSpec is kept for equality.
 */
package unnamed;

import java.util.Objects;

/**
 * Elements compare equal when they share the same interactionSource object, the same checked flag
 * and equal animationSpec values. hashCode uses the identity hash of the source to match that
 * reference check, so equal elements always hash alike.
 */
public final class ThumbPositionElement extends NodeElement4 {
    public final ThumbState interactionSource;
    public final boolean checked;
    public final Object animationSpec;

    public ThumbPositionElement(ThumbState interactionSource, boolean checked, Object animationSpec) {
        this.interactionSource = interactionSource;
        this.checked = checked;
        this.animationSpec = animationSpec;
    }

    @Override
    public Node2 create() {
        // The node keeps a reference to this element and reads checked from it each time it is
        // measured.
        return new ThumbNode(this);
    }

    @Override
    public void update(Node2 node) {
        ((ThumbNode) node).element = this;
        // The element was swapped in on the line above, so measure is invalidated to make the next
        // pass place the thumb for the new checked value.
        if (node.layoutNode instanceof LayoutNode) {
            ((LayoutNode) node.layoutNode).invalidateMeasure();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ThumbPositionElement)) {
            return false;
        }
        ThumbPositionElement o = (ThumbPositionElement) other;
        return o.interactionSource == this.interactionSource && o.checked == this.checked
                && Objects.equals(o.animationSpec, this.animationSpec);
    }

    @Override
    public int hashCode() {
        return (System.identityHashCode(this.interactionSource) * 31 + Boolean.hashCode(this.checked)) * 31
                + Objects.hashCode(this.animationSpec);
    }

    static final class ThumbNode extends Node2 implements LayoutNode.Layout {
        ThumbPositionElement element;

        ThumbNode(ThumbPositionElement element) {
            this.element = element;
        }

        @Override
        public Object measure(TextMeasurer scope, DrawScope measurable, long constraints) {
            boolean checked = this.element.checked;
            float sizeDp = checked ? ComposeScreens.handleSize : ComposeScreens.unselectedHandleSize;
            int size = scope.roundToPx(sizeDp);
            // The child is forced to exactly size x size; the incoming constraints are not
            // consulted.
            DrawScope placeable = measurable.measure(LayoutNode.Limits.of(size, size, size, size));
            // The padding is derived from the checked handle size in both states. For example,
            // with trackHeight 32, trackWidth 52, handleSize 24 and unselectedHandleSize 16 (all
            // dp): thumbPadding is 4, maxBound is 52-24-4=24 dp, and minBound is (32-16)/2=8 dp.
            float thumbPadding = (ComposeScreens.trackHeight - ComposeScreens.handleSize) / 2f;
            int maxBound = scope.roundToPx(ComposeScreens.trackWidth - ComposeScreens.handleSize - thumbPadding);
            int minBound = scope.roundToPx((ComposeScreens.trackHeight - sizeDp) / 2f);
            // Only x moves between the two bounds; the thumb is always placed at y 0.
            int offset = checked ? maxBound : minBound;
            return scope.layout(size, size, null, SizeModifiers.placeAt(placeable, offset, 0));
        }
    }
}
