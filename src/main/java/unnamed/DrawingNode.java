/*
 * A draw modifier node (Compose's DrawModifierNode) written against DrawContentScope: the layout
 * node's draw pass calls LayoutNode.Draw.draw, which hands the step's scope on.
 */
package unnamed;

public interface DrawingNode extends LayoutNode.Draw {
    void draw(DrawContentScope scope);

    @Override
    default void draw(DrawScope scope) {
        draw(new DrawContentScope(scope));
    }
}
