/*
 * Element that creates and updates a TextNode. alignment goes to the node's input, and width and
 * height go to minLines and maxLines. update touches the node only when one of the three differs,
 * then recomputes the style and marks the node for layout.
 */
package unnamed;

final class SizeModifier extends NodeElement4 {
    public final TextStyleSpec alignment;
    public final int width;
    public final int height;

    public SizeModifier(TextStyleSpec style, int width, int height) {
        this.alignment = style;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Node2 create() {
        TextNode node = new TextNode();
        node.input = this.alignment;
        node.minLines = this.width;
        node.maxLines = this.height;
        // New nodes start with both cached sizes at -1, and update never resets them.
        node.cachedWidth = -1;
        node.cachedHeight = -1;
        return node;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SizeModifier)) {
            return false;
        }
        SizeModifier sizeModifier = (SizeModifier) obj;
        return Objects2.equalsNullSafe(this.alignment, sizeModifier.alignment) && this.width == sizeModifier.width && this.height == sizeModifier.height;
    }

    @Override
    public final void update(Node2 node) {
        TextNode textNode = (TextNode) node;
        if (Objects2.equalsNullSafe(textNode.input, this.alignment) && textNode.minLines == this.width && textNode.maxLines == this.height) {
            return;
        }
        textNode.input = this.alignment;
        textNode.minLines = this.width;
        textNode.maxLines = this.height;
        // The style merges alignment with the density of the node's layout node, so it is
        // refreshed before the node is flagged dirty and layout is invalidated.
        textNode.style = DriveLayoutUtils.mergeTextStyle(this.alignment, ByteWriter.layoutNodeOf(textNode).density);
        textNode.dirty = true;
        NumberUtils.invalidateLayout(textNode);
    }

    @Override
    public final int hashCode() {
        return (((this.alignment.hashCode() * 31) + this.width) * 31) + this.height;
    }
}
