/*
 * A draw scope with its canvas draw scope (Compose's DrawScope as the text and cutout drawing use
 * it): getDrawContext is the canvas scope's context.
 */
package unnamed;

public abstract class DrawingScope {
    public final CanvasScope canvasScope;

    protected DrawingScope(CanvasScope canvasScope) {
        this.canvasScope = canvasScope;
    }

    public DrawContext getDrawContext() {
        return this.canvasScope.drawContext;
    }
}
