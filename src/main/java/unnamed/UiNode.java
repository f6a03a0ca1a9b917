/*
 * A Modifier.Node (Node2) under the name some files give it; FACTORY is the layout node factory
 * composables pass to createNode.
 */
package unnamed;

public abstract class UiNode extends Node2 {
    public static final NodeFactory FACTORY = LayoutNode.CONSTRUCTOR;
}
