/*
 * Modifier.minimumInteractiveComponentSize() as UiUtils.kt chains it (instance): the node is at
 * least 48 dp (InteractiveSizes.policy) in each direction the constraints allow, with its content
 * measured as given and centred in the extra space.
 */
package unnamed;

public final class MinimumSizeModifier extends NodeElement4 {
    /**
     * One shared instance is used, and equals and hashCode treat every MinimumSizeModifier as the
     * same element.
     */
    public static final MinimumSizeModifier instance = new MinimumSizeModifier();

    private MinimumSizeModifier() {
    }

    @Override
    public Node2 create() {
        return new MinimumSizeNode();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof MinimumSizeModifier;
    }

    @Override
    public int hashCode() {
        return MinimumSizeModifier.class.hashCode();
    }

    static final class MinimumSizeNode extends Node2 implements LayoutNode.Layout {
        @Override
        public Object measure(TextMeasurer scope, DrawScope measurable, long constraints) {
            // The content is measured with the incoming constraints unchanged, so only this node's
            // own size is enlarged.
            DrawScope placeable = measurable.measure(constraints);
            int minimum = scope.roundToPx(InteractiveSizes.policy.value);
            // Constraining caps the enlarged size at the maximum: a 30 px child under a 40 px
            // maximum width gets 40, not the 48 dp minimum.
            int width = LayoutNode.Limits.constrainWidth(constraints, Math.max(placeable.width, minimum));
            int height = LayoutNode.Limits.constrainHeight(constraints, Math.max(placeable.height, minimum));
            // Centring example: with width 48 and a 30 px child, the child is placed at x =
            // round(18 / 2.0) = 9.
            return scope.layout(width, height, null, new Transform() {
                @Override
                public Object invoke(Object placer) {
                    ((DrawScope.Placer) placer).place(placeable, Math.round((width - placeable.width) / 2.0f),
                            Math.round((height - placeable.height) / 2.0f));
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
