/*
 * The canvas draw scope under a content draw scope (Compose's CanvasDrawScope): size() is the
 * draw context's size; drawCanvas is its canvas.
 */
package unnamed;

public final class CanvasScope {
    public final DrawContext drawContext;
    public final DrawCanvas drawCanvas;

    public CanvasScope(DrawContext drawContext) {
        this.drawContext = drawContext;
        this.drawCanvas = drawContext.getCanvas();
    }

    public long size() {
        return this.drawContext.getSize();
    }
}
