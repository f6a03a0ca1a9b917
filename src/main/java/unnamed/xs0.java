/*
 * A draw modifier node under its letter name (Compose's DrawModifierNode): v(scope) draws the node
 * and calls the scope's drawContent() for what it wraps. It is the layout tree's LayoutNode.Draw.
 */
package unnamed;

public interface xs0 extends LayoutNode.Draw {
    void v(LayoutBox scope);

    @Override
    default void draw(DrawScope scope) {
        v(scope);
    }
}
