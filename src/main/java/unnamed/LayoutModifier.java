/*
 * A layout modifier node (Compose's LayoutModifierNode): measure(scope, measurable, constraints)
 * measures what it wraps and returns scope.layout(...)'s result. It is the layout tree's
 * LayoutNode.Layout.
 */
package unnamed;

public interface LayoutModifier extends LayoutNode.Layout {
    VolumeInfoSource measure(MeasureScope scope, DrawScope measurable, long constraints);

    @Override
    default Object measure(TextMeasurer scope, DrawScope measurable, long constraints) {
        return measure((MeasureScope) scope, measurable, constraints);
    }
}
