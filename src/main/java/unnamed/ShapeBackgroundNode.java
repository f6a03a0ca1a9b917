/*
 * Draw node of ShapeBackgroundElement (Compose's BackgroundNode): fills the shape's outline with
 * color under the content. The outline is kept for the size it was made for (size, packed floats;
 * the unspecified size means none yet) and remade when the size, layout direction or shape
 * changes.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class ShapeBackgroundNode extends Node2 implements LayoutNode.Draw {
    public long color;
    public OutlineShape shape;
    /** Size the cached outline was made for. */
    public long size = 9205357640488583168L;
    private LayoutDirection lastDirection;
    private OutlineShape lastShape;
    private Path lastOutline;

    @Override
    public void draw(DrawScope scope) {
        Canvas canvas = scope.getCanvas();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ColorCodec.toArgb(this.color));
        Path outline = outline(scope);
        if (outline != null) {
            canvas.drawPath(outline, paint);
        } else {
            canvas.drawRect(0f, 0f, scope.width, scope.height, paint);
        }
        scope.drawContent();
    }

    private Path outline(DrawScope scope) {
        if (this.shape == null) {
            return null;
        }
        long current = scope.getSize();
        LayoutDirection direction = scope.getLayoutDirection();
        if (current != this.size || direction != this.lastDirection || this.shape != this.lastShape) {
            PathWrapper wrapper = this.shape.createOutline(current, direction, scope);
            this.lastOutline = wrapper != null ? wrapper.path : null;
            this.size = current;
            this.lastDirection = direction;
            this.lastShape = this.shape;
        }
        return this.lastOutline;
    }
}
