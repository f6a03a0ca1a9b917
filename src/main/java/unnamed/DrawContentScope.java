/*
 * The scope a draw node draws in (Compose's ContentDrawScope) as DrawingNode hands it on:
 * drawContent draws what lies inside the node; scope is the layout step's DrawScope.
 */
package unnamed;

public final class DrawContentScope implements ContentCanvas {
    public final DrawScope scope;

    public DrawContentScope(DrawScope scope) {
        this.scope = scope;
    }

    @Override
    public void drawContent() {
        this.scope.drawContent();
    }
}
