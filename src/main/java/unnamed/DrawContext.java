/*
 * What a draw scope draws through (Compose's DrawContext): the canvas, the size being drawn into
 * (packed floats) and the transform delegate over this context.
 */
package unnamed;

public final class DrawContext {
    private final DrawCanvas canvas;
    private long size;
    public final TransformDelegate transform;

    public DrawContext(DrawCanvas canvas, long size) {
        this.canvas = canvas;
        this.size = size;
        this.transform = new TransformDelegate(this);
    }

    public DrawCanvas getCanvas() {
        return this.canvas;
    }

    public long getSize() {
        return this.size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /** The layout direction of what is drawn (Ltr unless the drawing scope sets it) (F4). */
    private LayoutDirection layoutDirection = LayoutDirection.Ltr;

    public LayoutDirection getLayoutDirection() {
        return this.layoutDirection;
    }

    public void setLayoutDirection(LayoutDirection layoutDirection) {
        this.layoutDirection = layoutDirection;
    }

    /**
     * Compose's DrawTransform.inset: moves the origin by (left, top) and shrinks the size by the
     * insets; the same call with negated values undoes it (F4).
     */
    public void inset(float left, float top, float right, float bottom) {
        if (this.canvas != null && this.canvas.getCanvas() != null) {
            this.canvas.getCanvas().translate(left, top);
        }
        float width = Float.intBitsToFloat((int) (this.size >> 32)) - (left + right);
        float height = Float.intBitsToFloat((int) (this.size & 4294967295L)) - (top + bottom);
        this.size = (long) Float.floatToRawIntBits(width) << 32 | (long) Float.floatToRawIntBits(height) & 4294967295L;
    }
}
