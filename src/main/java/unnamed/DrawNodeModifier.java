/*
 * A modifier node that draws in a ContentScope (Compose's DrawModifierNode drawing in the
 * LayoutNodeDrawScope): the layout step hands it its DrawScope, which is wrapped in a ContentScope.
 */
package unnamed;

public interface DrawNodeModifier extends LayoutNode.Draw {
    void draw(ContentScope scope);

    @Override
    default void draw(DrawScope scope) {
        draw(new ContentScope(scope));
    }
}
