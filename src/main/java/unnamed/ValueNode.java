/*
 * The modifier node of ValueElement: holds the attached value and hands it to the parent's measure
 * policy as the layout node's parent data; invalidate() (called when the element brings a
 * different value) asks the layout node to be measured again so the parent reads the new value.
 */
package unnamed;

public final class ValueNode extends Node2 implements LayoutNode.ParentData {
    public ValueData value;

    @Override
    public Object modifyParentData(Density density, Object parentData) {
        return this.value;
    }

    public void invalidate() {
        NumberUtils.invalidateLayout(this);
    }
}
