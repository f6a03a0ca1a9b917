/*
 * Draw helpers over the step's DrawScope in Compose's $default form (a bit mask of the parameters
 * left at their defaults).
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.RectF;

public final class DrawUtils {
    private DrawUtils() {
    }

    /**
     * DrawScope.drawRoundRect(brush, topLeft = 0, size = the scope's size less topLeft,
     * cornerRadius, alpha = 1, style = Fill): mask bit 2 defaults topLeft, 4 the size, 16 alpha, 32
     * the style; colour filter and blend mode are always the defaults.
     */
    public static void drawRect(DrawScope scope, Object brush, long topLeft, long size, long cornerRadius, StrokeStyle style, int mask) {
        if ((mask & 2) != 0) {
            topLeft = 0L;
        }
        float left = Float.intBitsToFloat((int) (topLeft >> 32));
        float top = Float.intBitsToFloat((int) topLeft);
        if ((mask & 4) != 0) {
            long whole = scope.getSize();
            size = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (whole >> 32)) - left) << 32
                    | (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) whole) - top) & 0xFFFFFFFFL;
        }
        if ((mask & 32) != 0) {
            style = null;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (brush instanceof Brush) {
            ((Brush) brush).applyTo(1.0f, size, new unnamed.Paint(paint));
        } else {
            DrawScope.applyBrush(paint, brush, size);
        }
        if (style != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(style.width);
        }
        float right = left + Float.intBitsToFloat((int) (size >> 32));
        float bottom = top + Float.intBitsToFloat((int) size);
        scope.getCanvas().drawRoundRect(new RectF(left, top, right, bottom),
                Float.intBitsToFloat((int) (cornerRadius >> 32)), Float.intBitsToFloat((int) cornerRadius), paint);
    }
}
