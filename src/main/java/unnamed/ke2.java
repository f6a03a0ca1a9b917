/*
 * The size modifier's node (Compose's SizeNode) under its letter name, made by ie2 (SizeElement):
 * t/u = min width/height, v/w = max width/height in dp (NaN = unspecified), x = enforceIncoming.
 * It measures the content within those limits, kept inside the incoming constraints when x is set
 * (otherwise the unset sides come from the incoming constraints), and places it at the origin.
 */
package unnamed;

final class ke2 extends Node2 implements LayoutNode.Layout {
    public float t;
    public float u;
    public float v;
    public float w;
    public boolean x;

    @Override
    public Object measure(TextMeasurer scope, DrawScope measurable, long constraints) {
        int maxWidth = Float.isNaN(this.v) ? LayoutNode.Limits.INFINITY : Math.max(0, scope.roundToPx(this.v));
        int maxHeight = Float.isNaN(this.w) ? LayoutNode.Limits.INFINITY : Math.max(0, scope.roundToPx(this.w));
        int minWidth = 0;
        if (!Float.isNaN(this.t)) {
            minWidth = Math.max(0, Math.min(scope.roundToPx(this.t), maxWidth));
            if (minWidth == LayoutNode.Limits.INFINITY) {
                minWidth = 0;
            }
        }
        int minHeight = 0;
        if (!Float.isNaN(this.u)) {
            minHeight = Math.max(0, Math.min(scope.roundToPx(this.u), maxHeight));
            if (minHeight == LayoutNode.Limits.INFINITY) {
                minHeight = 0;
            }
        }
        long target = LayoutNode.Limits.of(minWidth, maxWidth, minHeight, maxHeight);
        long wrapped;
        if (this.x) {
            wrapped = LayoutNode.Limits.constrain(constraints, target);
        } else {
            int cMinW = LayoutNode.Limits.minWidth(constraints);
            int cMaxW = LayoutNode.Limits.maxWidth(constraints);
            int cMinH = LayoutNode.Limits.minHeight(constraints);
            int cMaxH = LayoutNode.Limits.maxHeight(constraints);
            int resolvedMinW = !Float.isNaN(this.t) ? minWidth : Math.min(cMinW, maxWidth);
            int resolvedMaxW = !Float.isNaN(this.v) ? maxWidth : Math.max(cMaxW, minWidth);
            int resolvedMinH = !Float.isNaN(this.u) ? minHeight : Math.min(cMinH, maxHeight);
            int resolvedMaxH = !Float.isNaN(this.w) ? maxHeight : Math.max(cMaxH, minHeight);
            wrapped = LayoutNode.Limits.of(resolvedMinW, resolvedMaxW, resolvedMinH, resolvedMaxH);
        }
        final DrawScope placeable = measurable.measure(wrapped);
        return scope.layout(placeable.width, placeable.height, null, new Transform() {
            @Override
            public Object invoke(Object placer) {
                ((DrawScope.Placer) placer).place(placeable, 0, 0);
                return Unit.INSTANCE;
            }
        });
    }
}
