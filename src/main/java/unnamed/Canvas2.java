/*
 * Declares a drawing surface: shape, curve, segment, path, text and image primitives take a Paint,
 * alongside calls that take no paint and set alpha, font or a transform matrix, or build a path
 * point by point between beginPath and endPath.
 */
package unnamed;

public interface Canvas2 {
    public void drawDot(float radius, long pos, Paint paint);
    public void drawRect(float x1, float y1, float x2, float y2, int paint);
    public void drawCurve(float x1, float y1, float x2, float y2, float x3, float y4, Paint picture);
    public void drawSegment(long p1, long p2, Paint paint);
    public void drawBounds(RectValue bounds, Paint paint);
    public void drawPath(ImageBitmap path, Paint paint);
    public void drawText(PathWrapper text, Paint paint);
    public void drawImage(ImageBitmap path, long x, long y, long image, Paint paint);
    public void drawRoundRect(float left, float top, float right, float bottom, Paint paint);
    public void setAlpha(float alpha);
    public void lineTo(float x, float y);
    public void moveTo(float x, float y);
    public void setFont(PathWrapper font);

    /**
     * Works with any implementation by drawing the box's four edges as one rectangle, passing 1 as
     * drawRect's int paint argument.
     */
    public static void drawBox(Canvas2 canvas, RectValue box) {
        canvas.drawRect(box.left, box.top, box.right, box.bottom, 1);
    }

    public void beginPath();
    public void endPath();
    public void restore();
    public void flush();
    public void setMatrix(float[] matrix);
}
