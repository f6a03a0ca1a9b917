/*
 * A layout-modifier node written against Geometry (Compose's LayoutModifierNode): measure(scope,
 * measurable, constraints) measures the next step inwards and returns scope.layout(...). The
 * layout tree calls LayoutNode.Layout's form, which hands over to it.
 */
package unnamed;

public interface MeasuringNode extends LayoutNode.Layout {
    VolumeInfoSource measure(TextMeasurer scope, Geometry measurable, long constraints);

    @Override
    default Object measure(TextMeasurer scope, DrawScope measurable, long constraints) {
        return measure(scope, (Geometry) measurable, constraints);
    }
}
