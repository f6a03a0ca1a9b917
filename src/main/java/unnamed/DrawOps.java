/*
 * Brush drawing on a draw scope (Compose's DrawScope.drawOutline and drawRect with a Brush, in
 * their compiled forms with the Kotlin default mask): the scope is the layout step's DrawScope.
 * drawOutline mask bits: 1 brush, 2 alpha (1), 3 style (fill), 4 colour filter, 5 blend mode;
 * fillBounds mask bits: 1 top-left (origin), 2 size (the rest of the scope), 3 alpha (1), 4 style
 * (fill), 5 colour filter, 6 blend mode.
 */
package unnamed;

import android.graphics.Paint.Style;

public final class DrawOps {
    private DrawOps() {
    }

    public static void drawOutline(ContentCanvas canvas, ShapeOutline outline, BrushPaint brush, float alpha, Object style, int mask) {
        DrawScope scope = (DrawScope) canvas;
        float a = (mask & 4) != 0 ? 1.0f : alpha;
        Object st = (mask & 8) != 0 ? null : style;
        android.graphics.Paint paint = paintFor(brush, a, scope.getSize(), st);
        scope.getCanvas().drawPath(((PathWrapper) outline).path, paint);
    }

    public static void fillBounds(ContentCanvas canvas, BrushPaint brush, long topLeft, long size, float alpha, Object style, int mask) {
        DrawScope scope = (DrawScope) canvas;
        long origin = (mask & 2) != 0 ? 0L : topLeft;
        long area;
        if ((mask & 4) != 0) {
            long full = scope.getSize();
            float width = Float.intBitsToFloat((int) (full >> 32)) - Float.intBitsToFloat((int) (origin >> 32));
            float height = Float.intBitsToFloat((int) full) - Float.intBitsToFloat((int) origin);
            area = ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
        } else {
            area = size;
        }
        float a = (mask & 8) != 0 ? 1.0f : alpha;
        Object st = (mask & 16) != 0 ? null : style;
        android.graphics.Paint paint = paintFor(brush, a, area, st);
        float left = Float.intBitsToFloat((int) (origin >> 32));
        float top = Float.intBitsToFloat((int) origin);
        scope.getCanvas().drawRect(left, top, left + Float.intBitsToFloat((int) (area >> 32)),
                top + Float.intBitsToFloat((int) area), paint);
    }

    private static android.graphics.Paint paintFor(BrushPaint brush, float alpha, long size, Object style) {
        android.graphics.Paint platform = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        ((Brush) brush).applyTo(alpha, size, new Paint(platform));
        float stroke = DrawScope.strokeWidth(style);
        if (stroke > 0f) {
            platform.setStyle(Style.STROKE);
            platform.setStrokeWidth(stroke);
        } else {
            platform.setStyle(Style.FILL);
        }
        return platform;
    }
}
