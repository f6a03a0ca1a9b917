/*
 * The content draw scope of a layout step (Compose's LayoutNodeDrawScope) over the step's
 * DrawScope while it draws: density conversion, layout direction, drawContent for what the step
 * wraps, and a canvas scope over the same canvas and size.
 */
package unnamed;

public final class ContentScope extends DrawingScope {
    public final DrawScope scope;

    public ContentScope(DrawScope scope) {
        super(new CanvasScope(new DrawContext(new DrawCanvas(scope.getCanvas()), scope.getSize())));
        this.scope = scope;
    }

    public float toPx(float dp) {
        return this.scope.toPx(dp);
    }

    public LayoutDirection getLayoutDirection() {
        return this.scope.getLayoutDirection();
    }

    public void drawContent() {
        this.scope.drawContent();
    }
}
