/*
 * Sets one property of a layout node: invoke(node, value), as Composer.apply / Updater.set call
 * it after a node group's value changed.
 */
package unnamed;

public abstract class NodeSetter implements Action2 {

    public abstract void set(LayoutNode node, Object value);

    @Override
    public final Object invoke(Object node, Object value) {
        set((LayoutNode) node, value);
        return Unit.INSTANCE;
    }
}
