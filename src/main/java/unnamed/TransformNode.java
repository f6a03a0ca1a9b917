/*
 * The node of a one-function modifier (KeyedNodeBinding, TransformModifier): it measures what it
 * wraps unchanged and, after placing it, calls transform with the layout coordinates (its layout
 * node), as onGloballyPositioned does.
 */
package unnamed;

public final class TransformNode extends Node2 implements LayoutNode.Layout {
    public Transform transform;

    public TransformNode() {
    }

    @Override
    public Object measure(TextMeasurer scope, DrawScope measurable, long constraints) {
        DrawScope placeable = measurable.measure(constraints);
        TransformNode self = this;
        return scope.layout(placeable.width, placeable.height, null, new Transform() {
            @Override
            public Object invoke(Object placer) {
                ((DrawScope.Placer) placer).place(placeable, 0, 0);
                if (self.transform != null) {
                    self.transform.invoke(self.layoutNode);
                }
                return Unit.INSTANCE;
            }
        });
    }
}
