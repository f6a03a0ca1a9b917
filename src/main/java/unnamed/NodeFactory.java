/*
 * The factory composables hand to Composer.createNode: invoke() makes a new, empty LayoutNode.
 * COMPANION is the shared instance (Kotlin's ComposeUiNode.Companion).
 */
package unnamed;

public final class NodeFactory implements Action {
    public static final NodeFactory COMPANION = new NodeFactory();

    @Override
    public Object invoke() {
        return new LayoutNode();
    }
}
