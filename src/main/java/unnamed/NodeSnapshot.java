/*
 * Immutable record of a layout node with its checked and focused flags as given.
 */
package unnamed;

public final class NodeSnapshot {
    public final LayoutNode context;
    public final boolean isChecked;
    public final boolean isFocused;

    public NodeSnapshot(LayoutNode layoutNode, boolean isChecked, boolean isFocused) {
        this.context = layoutNode;
        this.isChecked = isChecked;
        this.isFocused = isFocused;
    }
}
