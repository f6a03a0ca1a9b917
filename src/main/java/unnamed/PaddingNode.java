/*
 * Layout node of PaddingElement2 (Compose's PaddingNode): measures the content with the
 * constraints shrunk by the padding (dp; NaN counts as 0) and takes the content's size plus the
 * padding, placing the content at the start/top padding. specified (rtlAware) mirrors start and
 * end in right-to-left layouts.
 */
package unnamed;

public final class PaddingNode extends Node2 implements LayoutNode.Layout {
    public float start;
    public float top;
    public float end;
    public float bottom;
    public boolean specified;

    private static float dp(float value) {
        return Float.isNaN(value) ? 0f : value;
    }

    @Override
    public Object measure(TextMeasurer scope, DrawScope measurable, long constraints) {
        int startPx = scope.roundToPx(dp(this.start));
        int endPx = scope.roundToPx(dp(this.end));
        int topPx = scope.roundToPx(dp(this.top));
        int bottomPx = scope.roundToPx(dp(this.bottom));
        int horizontal = startPx + endPx;
        int vertical = topPx + bottomPx;
        DrawScope placeable = measurable.measure(LayoutNode.Limits.offset(constraints, -horizontal, -vertical));
        int width = LayoutNode.Limits.constrainWidth(constraints, placeable.width + horizontal);
        int height = LayoutNode.Limits.constrainHeight(constraints, placeable.height + vertical);
        boolean rtlAware = this.specified;
        Object placement = rtlAware ? new PlacementBlock(placeable, startPx, topPx, 2) : new Placement(placeable, startPx, topPx);
        return scope.layout(width, height, null, placement);
    }

    /** Places the content at (x, y) without mirroring. */
    private static final class Placement {
        final Object placeable;
        final int x;
        final int y;

        Placement(Object placeable, int x, int y) {
            this.placeable = placeable;
            this.x = x;
            this.y = y;
        }

        public Object invoke(Object scope) {
            ((DrawScope.Placer) scope).place(this.placeable, this.x, this.y);
            return Unit.INSTANCE;
        }
    }
}
