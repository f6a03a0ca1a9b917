/*
 * The node of a switch thumb element (Material's ThumbNode) as ThumbElement builds it: it sizes the
 * thumb (width/height when set, else 24 dp checked and 16 dp unchecked) and places it in the
 * track, at the end when checked and at the start otherwise (like ThumbPositionElement's node).
 * preferredWidth/preferredHeight are NaN until a preferred size is known.
 */
package unnamed;

public final class ThumbNode extends Node2 implements LayoutNode.Layout {
    public InteractionSource interactionSource;
    public boolean checked;
    public SpringSpec animationSpec;
    public float preferredWidth = Float.NaN;
    public float preferredHeight = Float.NaN;
    public Dp2 width;
    public Dp2 height;

    @Override
    public Object measure(TextMeasurer scope, DrawScope measurable, long constraints) {
        boolean checked = this.checked;
        float defaultDp = checked ? ComposeScreens.handleSize : ComposeScreens.unselectedHandleSize;
        int w = scope.roundToPx(this.width != null ? this.width.value : defaultDp);
        int h = scope.roundToPx(this.height != null ? this.height.value : defaultDp);
        DrawScope placeable = measurable.measure(LayoutNode.Limits.of(w, w, h, h));
        float thumbPadding = (ComposeScreens.trackHeight - ComposeScreens.handleSize) / 2f;
        int maxBound = scope.roundToPx(ComposeScreens.trackWidth - ComposeScreens.handleSize - thumbPadding);
        int minBound = scope.roundToPx((ComposeScreens.trackHeight - defaultDp) / 2f);
        int offset = checked ? maxBound : minBound;
        return scope.layout(w, h, null, SizeModifiers.placeAt(placeable, offset, 0));
    }
}
