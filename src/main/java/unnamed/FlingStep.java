/*
 * Draws the content, then a rectangle with the stored brush over it. In full-screen mode the
 * rectangle is drawn directly. Otherwise, the width stored in packedStart is compared with
 * thresholdVelocity to choose between a draw clipped to an origin-wide inset on every side and a
 * draw at pageOffset and pageSize with the overlay stroke.
 */
package unnamed;

public final class FlingStep implements Callback1 {

    public final boolean fullScreen;

    public final Brush brush;

    public final long packedStart;

    public final float thresholdVelocity;

    public final float origin;

    public final long pageOffset;

    public final long pageSize;

    public final StrokeStyle overlay;

    public FlingStep(boolean fullScreen, FillBrush brush, long packedStart, float thresholdVelocity, float origin,
            long pageOffset, long pageSize, StrokeStyle overlay) {
        this.fullScreen = fullScreen;
        this.brush = brush;
        this.packedStart = packedStart;
        this.thresholdVelocity = thresholdVelocity;
        this.origin = origin;
        this.pageOffset = pageOffset;
        this.pageSize = pageSize;
        this.overlay = overlay;
    }

    @Override
    public final Object invoke(Object arg) {
        final DrawScope drawScope = (DrawScope) arg;
        drawScope.drawContent();
        DrawScope drawContext = drawScope;
        boolean fullScreen = this.fullScreen;
        Brush brush = this.brush;
        long packedStart = this.packedStart;
        if (fullScreen) {
            DrawUtils.drawRect(drawScope, brush, 0L, 0L, packedStart, null, 246);
        } else {
            // packedStart holds two float bit patterns, and its high 32 bits are read as the
            // width.
            float width = Float.intBitsToFloat((int) (packedStart >> 32));
            float threshold = this.thresholdVelocity;
            if (width < threshold) {
                // The canvas size packs width in the high 32 bits and height in the low 32. The
                // clip runs from (origin, origin) to the size minus origin; for example, a 200 by
                // 100 canvas with origin 8 clips to 8..192 by 8..92.
                float right = Float.intBitsToFloat((int) (drawContext.getSize() >> 32));
                float origin = this.origin;
                float clipRight = right - origin;
                float clipBottom = Float.intBitsToFloat((int) (drawContext.getSize() & 0xFFFFFFFFL)) - origin;
                android.graphics.Canvas drawCanvas = drawContext.getCanvas();
                long savedSize = drawContext.getSize();
                drawCanvas.save();
                // The finally block restores the canvas saved before the clip, even when drawing
                // throws.
                try {
                    drawCanvas.clipOutRect(origin, origin, clipRight, clipBottom);
                    DrawUtils.drawRect(drawScope, brush, 0L, 0L, packedStart, null, 246);
                } finally {
                    drawCanvas.restore();
                }
            } else {
                // The size for the offset draw is packedStart reduced by threshold through
                // subtractFromOffset.
                long size = ComposeScreens.subtractFromOffset(threshold, packedStart);
                DrawUtils.drawRect(drawScope, brush, this.pageOffset, this.pageSize, size, this.overlay, 208);
            }
        }
        return UnitValue.INSTANCE;
    }
}
