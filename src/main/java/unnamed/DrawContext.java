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
}
