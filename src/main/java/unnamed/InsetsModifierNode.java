/*
 * Base of modifier nodes that expose a set of window insets (an IntrinsicMeasurer) to the layout:
 * insets is the current value and onInsetsChanged tells the layout node to measure again.
 */
package unnamed;

public abstract class InsetsModifierNode extends Node2 {
    public IntrinsicMeasurer insets;

    protected InsetsModifierNode(IntrinsicMeasurer insets) {
        this.insets = insets;
    }

    /** The insets changed: the layout node the node sits in measures again. */
    public void onInsetsChanged() {
        LayoutNode layoutNode = ByteWriter.layoutNodeOf(this);
        if (layoutNode != null) {
            layoutNode.requestRemeasure();
        }
    }
}
