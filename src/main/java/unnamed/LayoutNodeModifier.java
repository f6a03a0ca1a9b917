/*
 * A layout-modifier node with its own intrinsic measurements (Compose's LayoutModifierNode):
 * measure as MeasuringNode, and the four intrinsics, which by default ask the wrapped content.
 */
package unnamed;

public interface LayoutNodeModifier extends MeasuringNode {
    default int minIntrinsicWidth(IntrinsicScope scope, Geometry measurable, int height) {
        return measurable.getDepth(height);
    }

    default int maxIntrinsicWidth(IntrinsicScope scope, Geometry measurable, int height) {
        return measurable.getIndex(height);
    }

    default int minIntrinsicHeight(IntrinsicScope scope, Geometry measurable, int width) {
        return measurable.getLength(width);
    }

    default int maxIntrinsicHeight(IntrinsicScope scope, Geometry measurable, int width) {
        return measurable.getOffset(width);
    }
}
