/*
 * Draws one segment of a linear progress indicator (Material 3's drawLinearIndicator): a line
 * across the middle of the scope from startFraction to endFraction of its width (mirrored right to
 * left), strokeWidth thick, in color, with cap 0 butt, 1 round, 2 square. A capped line is kept
 * inside the track so its caps do not overhang.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class SegmentPainter {
    private SegmentPainter() {
    }

    public static void paintSegment(ColorSample scope, float startFraction, float endFraction, long color, float strokeWidth, int cap) {
        if (!(scope instanceof DrawScope)) {
            return;
        }
        DrawScope drawScope = (DrawScope) scope;
        Canvas canvas = drawScope.getCanvas();
        if (canvas == null) {
            return;
        }
        long size = scope.getSize();
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        float y = height / 2f;
        boolean ltr = drawScope.getLayoutDirection() != LayoutDirection.Rtl;
        float barStart = (ltr ? startFraction : 1f - endFraction) * width;
        float barEnd = (ltr ? endFraction : 1f - startFraction) * width;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ColorCodec.toArgb(color));
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        if (cap == 0 || height > width) {
            paint.setStrokeCap(Paint.Cap.BUTT);
            canvas.drawLine(barStart, y, barEnd, y, paint);
            return;
        }
        paint.setStrokeCap(cap == 1 ? Paint.Cap.ROUND : Paint.Cap.SQUARE);
        float capOffset = strokeWidth / 2f;
        float min = capOffset;
        float max = width - capOffset;
        float start = Math.max(min, Math.min(barStart, max));
        float end = Math.max(min, Math.min(barEnd, max));
        if (Math.abs(endFraction - startFraction) > 0f) {
            canvas.drawLine(start, y, end, y, paint);
        }
    }

    /**
     * The indeterminate LinearProgressIndicator(modifier, color, trackColor, strokeCap, gapSize)
     * composable under the name ComposeUtils.showDriveStatus calls it by (i22.b) (U).
     */
    public static void draw(uf1 modifier, long color, long trackColor, int strokeCap, float gapSize, js0 composer, int changed,
            int defaults) {
        i22.b(modifier, color, trackColor, strokeCap, gapSize, composer, changed, defaults);
    }
}
