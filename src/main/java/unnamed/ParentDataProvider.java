/*
 * A parent-data modifier node (Compose's ParentDataModifierNode) whose resolve(parentData) gives
 * the parent data the parent's policy reads; it is the layout tree's LayoutNode.ParentData.
 */
package unnamed;

public interface ParentDataProvider extends LayoutNode.ParentData {
    Object resolve(Object parentData);

    @Override
    default Object modifyParentData(Density density, Object parentData) {
        return resolve(parentData);
    }
}
