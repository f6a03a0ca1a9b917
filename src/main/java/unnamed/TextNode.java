/*
 * Layout node of SizeModifier (Compose's heightInLines): keeps the content's height between
 * minLines and maxLines lines of text in the style input (merged into style). The height of one
 * line (cachedWidth) and of each further line (cachedHeight) are measured once with the style's
 * paint and kept until dirty is set; -1 means not measured yet.
 */
package unnamed;

import android.text.StaticLayout;
import android.text.TextPaint;

public final class TextNode extends Node2 implements LayoutNode.Layout {
    public TextStyleSpec input;
    public TextStyleSpec style;
    public int minLines = 1;
    public int maxLines = Integer.MAX_VALUE;
    /** Height in pixels of the first line, or -1. */
    public int cachedWidth = -1;
    /** Height in pixels each further line adds, or -1. */
    public int cachedHeight = -1;
    public boolean dirty;

    private static int layoutHeight(String text, TextPaint paint) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, 100000).setIncludePad(false).build().getHeight();
    }

    @Override
    public Object measure(TextMeasurer scope, DrawScope measurable, long constraints) {
        TextStyleSpec textStyle = this.style != null ? this.style : this.input;
        if (this.dirty || this.cachedWidth < 0 || this.cachedHeight < 0) {
            TextPaint paint = PainterComposables.TextNode.paint(textStyle, scope);
            int one = layoutHeight("H", paint);
            int two = layoutHeight("H\nH", paint);
            this.cachedWidth = one;
            this.cachedHeight = Math.max(0, two - one);
            this.dirty = false;
        }
        int minHeight = this.minLines <= 1 ? 0 : this.cachedWidth + this.cachedHeight * (this.minLines - 1);
        int maxHeight = this.maxLines == Integer.MAX_VALUE ? LayoutNode.Limits.INFINITY
                : this.cachedWidth + this.cachedHeight * (this.maxLines - 1);
        int minH = LayoutNode.Limits.constrainHeight(constraints, minHeight);
        int maxH = maxHeight == LayoutNode.Limits.INFINITY ? LayoutNode.Limits.maxHeight(constraints)
                : LayoutNode.Limits.constrainHeight(constraints, maxHeight);
        long inner = LayoutNode.Limits.of(LayoutNode.Limits.minWidth(constraints), LayoutNode.Limits.maxWidth(constraints),
                Math.min(minH, maxH), maxH);
        DrawScope placeable = measurable.measure(inner);
        return scope.layout(placeable.width, placeable.height, null, new PlacementLambda(placeable, 7));
    }
}
