/*
 * Modifier element that describes a switch thumb by its interaction source, checked flag and
 * spring animation. create builds a ThumbNode from these values with no preferred size set. update
 * copies them into an existing node and invalidates it only when checked flips. It also fills
 * width and height from any preferred sizes set since. Equality and hash cover the same three
 * fields.
 */
package unnamed;

final class ThumbElement extends ModifierNodeElement {
    public final InteractionSource interactionSource;
    public final boolean checked;
    public final SpringSpec animationSpec;

    public ThumbElement(InteractionSource interactionSource, boolean checked, SpringSpec animationSpec) {
        this.interactionSource = interactionSource;
        this.checked = checked;
        this.animationSpec = animationSpec;
    }

    @Override
    public final Node2 create() {
        ThumbNode node = new ThumbNode();
        node.interactionSource = this.interactionSource;
        node.checked = this.checked;
        node.animationSpec = this.animationSpec;
        // NaN marks a preferred size as unset. update converts a preferred size to dp only when it
        // is a number and the matching field is still null.
        node.preferredWidth = Float.NaN;
        node.preferredHeight = Float.NaN;
        return node;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ThumbElement) {
                ThumbElement that = (ThumbElement) other;
                if (Objects2.equalsSafe(this.interactionSource, that.interactionSource) && this.checked == that.checked && this.animationSpec.equals(that.animationSpec)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final void update(Node2 node) {
        ThumbNode node2 = (ThumbNode) node;
        node2.interactionSource = this.interactionSource;
        boolean isChecked = node2.checked;
        boolean checked = this.checked;
        if (isChecked != checked) {
            // Invalidation happens only when checked changes, so an update with only a new source
            // or spec does not trigger it.
            NumberUtils.invalidateState(node2);
        }
        node2.checked = checked;
        node2.animationSpec = this.animationSpec;
        // Once width or height has been set it is kept, so a later preferred size does not replace
        // it.
        if (node2.height == null && !Float.isNaN(node2.preferredHeight)) {
            node2.height = ByteReader.ofDp(node2.preferredHeight);
        }
        if (node2.width == null && !Float.isNaN(node2.preferredWidth)) {
            node2.width = ByteReader.ofDp(node2.preferredWidth);
        }
    }

    @Override
    public final int hashCode() {
        int result = Formatter2.combine(this.interactionSource.hashCode() * 31, 31, this.checked);
        return this.animationSpec.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "ThumbElement(interactionSource=" + this.interactionSource + ", checked=" + this.checked + ", animationSpec=" + this.animationSpec + ")";
    }
}
