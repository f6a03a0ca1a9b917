/*
 * The Compose Canvas over an android Canvas: save/restore, clipRect with a clip op (0 difference:
 * draw outside the rectangle, 1 intersect), and drawPath with a paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Region;

public final class DrawCanvas {
    public final Canvas canvas;

    public DrawCanvas(Canvas canvas) {
        this.canvas = canvas;
    }

    public Canvas getCanvas() {
        return this.canvas;
    }

    public void save() {
        this.canvas.save();
    }

    public void restore() {
        this.canvas.restore();
    }

    @SuppressWarnings("deprecation")
    public void clipRect(float left, float top, float right, float bottom, int clipOp) {
        if (clipOp == 0) {
            this.canvas.clipRect(left, top, right, bottom, Region.Op.DIFFERENCE);
        } else {
            this.canvas.clipRect(left, top, right, bottom);
        }
    }

    public void drawPath(Object path, Object paint) {
        android.graphics.Paint platform = paint instanceof Paint ? ((Paint) paint).canvas : (android.graphics.Paint) paint;
        this.canvas.drawPath(DrawScope.androidPath(path), platform);
    }

    /** Intersects the clip with bounds. */
    public static void clipToBounds(DrawCanvas canvas, Bounds bounds) {
        canvas.clipRect(bounds.left, bounds.top, bounds.right, bounds.bottom, 1);
    }
}
