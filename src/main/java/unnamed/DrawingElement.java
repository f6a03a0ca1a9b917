/*
 * The node of Modifier.border (BorderElement): draws the content, then strokes the outline of
 * the shape (bounds) with the brush (paint) at the width (scale, in dp), inset by half the stroke
 * so the border stays inside the node's bounds. root is the node itself; its invalidateDraw asks
 * the layout node to draw again.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;

public final class DrawingElement extends Node2 implements LayoutNode.Draw {
    /** Border width in dp. */
    public float scale;
    public Brush paint;
    public Shape bounds;
    public final DrawingElement root = this;
    private android.graphics.Paint strokePaint;

    public DrawingElement(float width, Brush brush, Shape shape) {
        this.scale = width;
        this.paint = brush;
        this.bounds = shape;
    }

    /** Draws the node again (when attached to a layout node). */
    public void invalidateDraw() {
        if (this.layoutNode instanceof LayoutNode) {
            ((LayoutNode) this.layoutNode).invalidateDraw();
        }
    }

    @Override
    public void draw(DrawScope scope) {
        scope.drawContent();
        long size = scope.getSize();
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        // A width of 0 dp still draws a hairline of one pixel, as Compose does.
        float stroke = this.scale == 0f ? 1f : (float) Math.ceil(this.scale * scope.getDensity());
        if (width <= 0f || height <= 0f || this.paint == null || this.bounds == null) {
            return;
        }
        float inset = Math.min(stroke, Math.min(width, height) / 2f) / 2f;
        long innerSize = ((long) Float.floatToRawIntBits(width - 2 * inset)) << 32
                | (Float.floatToRawIntBits(height - 2 * inset) & 0xffffffffL);
        PathWrapper outline = this.bounds.createOutline(innerSize, scope.getLayoutDirection(), scope);
        if (outline == null || outline.path == null) {
            return;
        }
        if (this.strokePaint == null) {
            this.strokePaint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        }
        android.graphics.Paint p = this.strokePaint;
        p.reset();
        p.setAntiAlias(true);
        DrawScope.applyBrush(p, this.paint, size);
        p.setStyle(android.graphics.Paint.Style.STROKE);
        p.setStrokeWidth(stroke);
        Canvas canvas = scope.getCanvas();
        Path path = new Path(outline.path);
        path.offset(inset, inset);
        canvas.drawPath(path, p);
    }
}
